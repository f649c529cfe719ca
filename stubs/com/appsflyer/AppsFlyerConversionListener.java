// Stand-in for the AppsFlyer SDK (attribution, which reaches AppsFlyer's servers): the listener
// type that init takes; the app passes none.
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
