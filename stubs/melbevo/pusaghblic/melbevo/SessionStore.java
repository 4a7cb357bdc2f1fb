/* Stand-in for the ad SDK's store of the last settings snapshot; null until one is put. */
package melbevo.pusaghblic.melbevo;

public class SessionStore {
    public static SettingsSnapshot snapshot;

    public static SettingsSnapshot getSnapshot() {
        return snapshot;
    }
}
