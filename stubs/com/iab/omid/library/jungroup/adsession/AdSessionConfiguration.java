// Stand-in for the OM SDK's AdSessionConfiguration (IAB Open Measurement SDK, partner build, not on
// Maven Central): who owns impressions and media events, and what kind of creative the session measures.
package com.iab.omid.library.jungroup.adsession;

import com.iab.omid.library.jungroup.d.c_2;

public final class AdSessionConfiguration {
    private final CreativeType creativeType;
    private final ImpressionType impressionType;
    private final Owner impressionOwner;
    private final Owner mediaEventsOwner;
    private final boolean isolateVerificationScripts;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner,
                                   Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
        this.isolateVerificationScripts = isolateVerificationScripts;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(
            CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner,
            boolean isolateVerificationScripts) {
        c_2.a(creativeType, "CreativeType is null");
        c_2.a(impressionType, "ImpressionType is null");
        c_2.a(impressionOwner, "Impression owner is null");
        // Only a NONE impression owner is rejected here, unlike the OM SDK, which also throws when
        // the creative or impression type is DEFINED_BY_JAVASCRIPT but the impression owner is
        // NATIVE.
        if (impressionOwner == Owner.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        }
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner,
                isolateVerificationScripts);
    }

    public Owner getMediaEventsOwner() {
        return mediaEventsOwner;
    }

    @Override
    public String toString() {
        return creativeType + "/" + impressionType + ", impressions " + impressionOwner + ", media " + mediaEventsOwner;
    }
}
