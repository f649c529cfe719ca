// Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not served here.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
