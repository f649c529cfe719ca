/*
 * Starts the AppsFlyer SDK and its ad-revenue module once, when the process creates the
 * application, and gives the rest of the app static calls that forward named events and ad revenue
 * to them. Both static calls depend on onCreate having run first.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.Currency;
import java.util.Map;

/** The application: starts AppsFlyer and hands it the game's events and ad revenue. */
public class AFApplication extends Application {
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    private static AFApplication inst;

    @Override
    public void onCreate() {
        super.onCreate();
        inst = this;
        // init has to come before start: it configures the SDK with the dev key and no conversion
        // listener, and start then begins tracking for this application.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, null, this);
        AppsFlyerLib.getInstance().start(this);
        AppsFlyerAdRevenue.initialize(new AppsFlyerAdRevenue.Builder(this).build());
    }

    /**
     * The context is the instance that onCreate stored, and events are sent with no values.
     */
    public static void logEvent(String eventName) {
        AppsFlyerLib.getInstance().logEvent(inst, eventName, null);
    }

    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork, String currency,
                                    double revenue, Map<String, String> params) {
        // Currency.getInstance accepts only an ISO 4217 code, such as "USD", and throws
        // IllegalArgumentException for any other string.
        AppsFlyerAdRevenue.logAdRevenue(monetizationNetwork, mediationNetwork, Currency.getInstance(currency), revenue,
                params);
    }
}
