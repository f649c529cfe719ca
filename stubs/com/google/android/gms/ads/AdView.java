// Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not served here.
// A banner view: a load is answered on the main looper with loaded, impression and (when
// MobileAds.paidValue is set) a paid event, or with a failure when MobileAds.fill is off. A
// destroyed view loads nothing more. A click reports clicked and opened.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private AdRequest lastRequest;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setClickable(true);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        // The SDK throws on a second call; this stub overwrites the size.
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** The request of the last load. */
    public AdRequest getLastRequest() {
        return lastRequest;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(AdRequest request) {
        if (destroyed) {
            Log.w("AdView", "loadAd on a destroyed AdView is ignored");
            return;
        }
        // The SDK throws unless the size and unit ID are set; this stub checks neither.
        lastRequest = request;
        final boolean filled = MobileAds.fill;
        final AdValue paid = MobileAds.paidValue;
        MobileAds.post(() -> {
            if (destroyed) {
                return;
            }
            if (!filled) {
                if (adListener != null) adListener.onAdFailedToLoad(MobileAds.noFill());
                return;
            }
            responseInfo = MobileAds.responseInfo();
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
            if (paid != null && onPaidEventListener != null) onPaidEventListener.onPaidEvent(paid);
        });
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (adListener != null) {
            adListener.onAdClicked();
            adListener.onAdOpened();
        }
        return true;
    }
}
