/* Stand-in for Facebook Audience Network's AdChoicesView: the ad's "AdChoices" label. */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        // Only a text label, while the real view opens the AdChoices page when tapped.
        setText("AdChoices");
        setTextSize(10);
    }
}
