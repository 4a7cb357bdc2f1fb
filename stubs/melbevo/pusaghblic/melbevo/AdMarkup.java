/* Stand-in for the ad SDK's ad markup: its type ("URL" or markup) and its content. */
package melbevo.pusaghblic.melbevo;

public class AdMarkup {
    public final String type;
    public final Object content;

    public AdMarkup(String type, Object content) {
        this.type = type;
        this.content = content;
    }
}
