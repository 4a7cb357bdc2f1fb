/* Stand-in for the ad SDK's ad in a response: its impression id (body) and whether it is on. */
package melbevo.pusaghblic.melbevo;

public class AdItem {
    public String body;
    public boolean enabled;
}
