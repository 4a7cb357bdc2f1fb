/* Stand-in for the ad SDK's pending request to open a URL in a Custom Tab. */
package melbevo.pusaghblic.melbevo;

import android.content.Context;

import com.inmobi.media.d;

public class TabsRequest {
    public String url;
    public d tabsSource;
    public Context context;
    public AdState state;
}
