// Stand-in for the ironSource mediation SDK, an ad service that cannot be reached here.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize();

    private boolean adaptive;

    public void setAdaptive(boolean adaptive) {
        this.adaptive = adaptive;
    }
}
