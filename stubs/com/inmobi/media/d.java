/* Stand-in for the ad SDK's Custom Tabs holder (obfuscated name): the client and a pending request. */
package com.inmobi.media;

import androidx.browser.customtabs.CustomTabsClient;

public class d {
    /** The connected Custom Tabs client, or null. */
    public CustomTabsClient client;
    /** The pending TabsRequest, or null. */
    public Object pendingRequest;
}
