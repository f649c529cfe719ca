// Stand-in for the OM SDK's precondition checks (obfuscated d.c_2 in the partner build the SDK calls):
// IllegalArgumentException for a missing argument, IllegalStateException for an unusable session.
package com.iab.omid.library.jungroup.d;

import com.iab.omid.library.jungroup.adsession.AdSession;

public final class c_2 {
    public static void a(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void a(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Events may only be sent on a started session that has not finished. */
    public static void b(AdSession adSession) {
        if (adSession.isFinished()) {
            throw new IllegalStateException("AdSession is finished");
        }
        if (!adSession.isStarted()) {
            throw new IllegalStateException("AdSession is not started");
        }
    }
}
