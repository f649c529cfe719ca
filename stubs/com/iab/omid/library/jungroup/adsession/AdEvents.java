// Stand-in for the OM SDK's AdEvents (IAB Open Measurement SDK, partner build, not on Maven Central):
// publishes a session's loaded and impression events, on a started session only.
package com.iab.omid.library.jungroup.adsession;

import com.iab.omid.library.jungroup.b.f_2;
import com.iab.omid.library.jungroup.adsession.media.VastProperties;
import com.iab.omid.library.jungroup.d.c_2;

public final class AdEvents {
    private final AdSession adSession;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        c_2.a(adSession, "AdSession is null");
        return new AdEvents(adSession);
    }

    public void loaded(VastProperties vastProperties) {
        c_2.a(vastProperties, "VastProperties is null");
        c_2.b(adSession);
        f_2.a.a(adSession.e.c(), "loaded", vastProperties.toJSON());
    }

    public void impressionOccurred() {
        c_2.b(adSession);
        f_2.a.a(adSession.e.c(), "impression", null);
    }
}
