/* Stand-in for Google Mobile Ads' unified native ad (obfuscated name): the texts it was loaded with. */
package melbevo.harbour.village.mivobex.imsaghport.mivobex;

import melbevo.harbour.village.mivobex.mivobex.boolean_.return__2;

public class v0 extends return__2 {
    /** The icon; none here, as the stand-in's ads have no images. */
    public protect melbevo_4;
    private final String headline, body, callToAction, advertiser;

    public v0(String headline, String body, String callToAction, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
    }

    @Override
    public String Italian() {
        return headline;
    }

    @Override
    public String village() {
        return body;
    }

    @Override
    public String melbevo() {
        return callToAction;
    }

    @Override
    public String mivobex() {
        return advertiser;
    }
}
