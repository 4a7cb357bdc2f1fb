/* Stand-in for the ad SDK's Custom Tabs callback of a holder (obfuscated name). */
package com.inmobi.media;

import androidx.browser.customtabs.CustomTabsCallback;

public class d$1 extends CustomTabsCallback {
    public final d owner;

    public d$1(d owner) {
        this.owner = owner;
    }
}
