// Stand-in for the ironSource mediation SDK, an ad service that cannot be reached here.
package com.ironsource.mediationsdk.integration;

import android.content.Context;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Context context) {
        Log.i("IntegrationHelper", "validateIntegration: stand-in SDK, no adapters to check");
    }
}
