/*
 * Stand-in for the ad SDK's ad container as its impression trackers see it: tracking switches,
 * context, config and callback. What an impression does is left to subclasses.
 */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class ImpressionListener implements AdContainer, AdState {
    public boolean trackingDisabled;
    public boolean position;
    public boolean destroyed;
    public ImpressionTracker.VisibilityCallback trackingData;
    public final WeakReference<Context> contextRef;
    public AdRequestConfig requestConfig;
    public Object adCallback;

    public ImpressionListener(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public abstract void onImpression(View view);
}
