/* Stand-in for the ad SDK's consent store: the consent the app gave, null while none is recorded. */
package melbevo.pusaghblic.melbevo;

public class ConsentStore {
    private static final ConsentStore INSTANCE = new ConsentStore();

    public Boolean consent;

    public static ConsentStore getInstance() {
        return INSTANCE;
    }

    public Boolean getConsent() {
        return consent;
    }
}
