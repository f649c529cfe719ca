// Stand-in for the OM SDK's MediaEvents (IAB Open Measurement SDK, partner build, not on Maven Central):
// publishes a native video session's playback events, with the library's argument and state checks.
package com.iab.omid.library.jungroup.adsession.media;

import com.iab.omid.library.jungroup.adsession.AdSession;
import com.iab.omid.library.jungroup.adsession.Owner;
import com.iab.omid.library.jungroup.b.f_2;
import com.iab.omid.library.jungroup.d.c_2;
import com.iab.omid.library.jungroup.publisher.AdSessionStatePublisher;

public final class MediaEvents {
    /** The session the events are published to (obfuscated name as the SDK reads it). */
    public final AdSession a;

    private MediaEvents(AdSession adSession) {
        this.a = adSession;
    }

    public static MediaEvents createMediaEvents(AdSession adSession) {
        c_2.a(adSession, "AdSession is null");
        if (adSession.getConfiguration().getMediaEventsOwner() != Owner.NATIVE) {
            throw new IllegalArgumentException("Cannot create MediaEvents for JavaScript AdSession");
        }
        if (adSession.isStarted()) {
            throw new IllegalStateException("MediaEvents must be created before the AdSession is started");
        }
        return new MediaEvents(adSession);
    }

    public void start(float duration, float mediaPlayerVolume) {
        if (duration <= 0) {
            throw new IllegalArgumentException("Invalid Media duration");
        }
        if (mediaPlayerVolume < 0 || mediaPlayerVolume > 1) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
        c_2.b(a);
        f_2.a.a(a.e.c(), "start",
                AdSessionStatePublisher.data("duration", duration, "mediaPlayerVolume", mediaPlayerVolume));
    }

    public void adUserInteraction(InteractionType interactionType) {
        c_2.a(interactionType, "InteractionType is null");
        c_2.b(a);
        f_2.a.a(a.e.c(), "adUserInteraction", AdSessionStatePublisher.data("interactionType", interactionType));
    }
}
