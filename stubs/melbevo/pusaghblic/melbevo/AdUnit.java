/* Stand-in for the ad SDK's ad unit, of which only the callbacks to the app are used. */
package melbevo.pusaghblic.melbevo;

public class AdUnit {
    public interface AdCallbacks extends AdSlot.Callbacks {
        void onEvent();

        void onLoaded();

        void onError();

        void onReady();

        void onShow();

        void onClose();
    }
}
