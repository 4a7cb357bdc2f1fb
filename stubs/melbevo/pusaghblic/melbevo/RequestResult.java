/* Stand-in for the ad SDK's result of a request: its response. */
package melbevo.pusaghblic.melbevo;

public class RequestResult {
    public final ResponseData response;

    public RequestResult(ResponseData response) {
        this.response = response;
    }
}
