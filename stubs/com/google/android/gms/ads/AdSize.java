// Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not served here.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** Full width (-1) by 50 dp, as a phone's smart banner. */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored adaptive banner: the given width in dp, 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height is fixed here; the SDK computes it from the width and the screen.
        return new AdSize(width, 50);
    }
}
