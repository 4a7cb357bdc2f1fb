/*
 * Stand-in for the ad SDK's request executor. There is no network or server here: every request
 * ends at once with a response that carries its error (ResponseData.hasSource()).
 */
package melbevo.pusaghblic.melbevo;

public class RequestExecutor {
    public final Request request;

    public RequestExecutor(Request request) {
        this.request = request;
    }

    public ResponseData execute() {
        ResponseData response = new ResponseData();
        response.source = new ResponseSource("no network");
        return response;
    }
}
