/*
 * Extends an AdData, built from another AdData and a JSON array, with verification data: scripts,
 * an instance id, a sync key, a vendor URL and creatives.
 */
package melbevo.pusaghblic.melbevo;

import java.util.List;

import org.json.JSONArray;

public final class VerificationConfig extends AdData {

    public final List<AdEvent> verificationScripts;

    public final String instanceId;

    public final String syncKey;

    public final String vendorUrl;

    public final List<AdCreative> creatives;

    public VerificationConfig(AdData data,
                              JSONArray json,
                              String instanceId,
                              String syncKey,
                              String vendorUrl,
                              List<AdEvent> verificationScripts,
                              List<AdCreative> creatives
    ) {
        // The base is built first from data and json; each added field is assigned once and not
        // changed afterwards.
        super(data,json);
        this.instanceId = instanceId;
        this.syncKey = syncKey;
        this.vendorUrl = vendorUrl;
        this.verificationScripts = verificationScripts;
        this.creatives = creatives;
    }
}
