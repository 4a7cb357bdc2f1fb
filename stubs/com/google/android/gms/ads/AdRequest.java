/* Stand-in for Google Mobile Ads' AdRequest and its builder. */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collection;

public class AdRequest {
    public final Collection<String> testDevices = new ArrayList<>();

    public static class Builder {
        /** The request being built. */
        public final AdRequest request = new AdRequest();

        public AdRequest build() {
            return request;
        }
    }
}
