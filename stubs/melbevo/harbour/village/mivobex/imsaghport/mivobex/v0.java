/* Stand-in for Google Mobile Ads' unified native ad (obfuscated name): the texts it was loaded with. */
package melbevo.harbour.village.mivobex.imsaghport.mivobex;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class v0 extends UnifiedNativeAd {
    /** The icon; none here, as the stand-in's ads have no images. */
    public NativeAdImage icon;
    private final String headline, body, callToAction, advertiser;

    public v0(String headline, String body, String callToAction, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public String getAdvertiser() {
        return advertiser;
    }
}
