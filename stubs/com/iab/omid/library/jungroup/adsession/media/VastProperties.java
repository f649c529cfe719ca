// Stand-in for the OM SDK's VastProperties (IAB Open Measurement SDK, partner build, not on Maven Central):
// a video ad's skip and play settings, sent with the loaded event.
package com.iab.omid.library.jungroup.adsession.media;

import com.iab.omid.library.jungroup.publisher.AdSessionStatePublisher;

import org.json.JSONObject;

public final class VastProperties {
    private final boolean isSkippable;
    private final Float skipOffset;
    private final boolean isAutoPlay;
    private final Position position;

    public VastProperties(boolean isSkippable, Float skipOffset, boolean isAutoPlay, Position position) {
        this.isSkippable = isSkippable;
        this.skipOffset = skipOffset;
        this.isAutoPlay = isAutoPlay;
        this.position = position;
    }

    public JSONObject toJSON() {
        return isSkippable
                ? AdSessionStatePublisher.data("skippable", true, "skipOffset", skipOffset, "autoPlay", isAutoPlay,
                        "position", position)
                : AdSessionStatePublisher.data("skippable", false, "autoPlay", isAutoPlay, "position", position);
    }
}
