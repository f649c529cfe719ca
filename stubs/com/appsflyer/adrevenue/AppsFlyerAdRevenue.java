// Stand-in for the AppsFlyer ad revenue connector (reaches AppsFlyer's servers). Once initialised
// it logs and keeps each revenue report instead of sending it.
package com.appsflyer.adrevenue;

import android.content.Context;
import android.util.Log;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerAdRevenue {
    /** One revenue report. */
    public static class Revenue {
        public final String monetizationNetwork;
        public final MediationNetwork mediationNetwork;
        public final Currency currency;
        public final Double revenue;
        public final Map<String, String> params;

        Revenue(String monetizationNetwork, MediationNetwork mediationNetwork, Currency currency, Double revenue,
                Map<String, String> params) {
            this.monetizationNetwork = monetizationNetwork;
            this.mediationNetwork = mediationNetwork;
            this.currency = currency;
            this.revenue = revenue;
            this.params = params;
        }
    }

    /** The revenue reported so far, in order. */
    public static final List<Revenue> reported = new ArrayList<>();
    private static AppsFlyerAdRevenue instance;

    private AppsFlyerAdRevenue() {
    }

    public static void initialize(AppsFlyerAdRevenue adRevenue) {
        instance = adRevenue;
    }

    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork, Currency currency,
                                    Double revenue, Map<String, String> params) {
        if (instance == null) {
            Log.w("AppsFlyerAdRevenue", "not initialized, revenue dropped");
            return;
        }
        Log.i("AppsFlyerAdRevenue", monetizationNetwork + " " + mediationNetwork + " " + revenue + " " + currency);
        reported.add(new Revenue(monetizationNetwork, mediationNetwork, currency, revenue,
                params == null ? null : new HashMap<>(params)));
    }

    public static class Builder {
        /**
         * The context is ignored in this stub, while the real builder takes it to set up the
         * connector that reports to AppsFlyer.
         */
        public Builder(Context context) {
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue();
        }
    }
}
