/* Stand-in for the ad SDK's viewable ad: binds an ad's view into its parent. */
package melbevo.pusaghblic.melbevo;

import android.view.View;
import android.view.ViewGroup;

public abstract class AdBase {
    public abstract View bindView(View convertView, ViewGroup parent, boolean shouldBind);
}
