// Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not served here.
// The AdMob mediation adapter: only its class names the network extras of a request.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
