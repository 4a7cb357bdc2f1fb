/* Stand-in for the ad SDK's listener of the app moving to and from the foreground. */
package melbevo.pusaghblic.melbevo;

public interface ForegroundChangeListener extends AppForegroundManager.Listener {
    void onForegroundChanged(boolean foreground);
}
