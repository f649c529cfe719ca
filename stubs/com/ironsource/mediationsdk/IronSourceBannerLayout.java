// Stand-in for the ironSource mediation SDK, an ad service that cannot be reached here.
// The banner view; a click reports onAdClicked to its listener.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private LevelPlayBannerListener listener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
        setClickable(true);
    }

    public ISBannerSize getSize() {
        return size;
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        this.listener = listener;
    }

    LevelPlayBannerListener getListener() {
        return listener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (listener != null) listener.onAdClicked(IronSource.adInfo("banner"));
        return true;
    }
}
