// Stand-in for the AppsFlyer ad revenue connector: the mediation networks the app reports.
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    /**
     * The SDK's enum lists many more networks.
     */
    googleadmob,
    ironsource
}
