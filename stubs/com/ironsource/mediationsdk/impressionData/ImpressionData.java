// Stand-in for the ironSource mediation SDK, an ad service that cannot be reached here.
// The data of one impression: the ad it was and the revenue it earned.
package com.ironsource.mediationsdk.impressionData;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class ImpressionData extends AdInfo {
    private final Double revenue;

    public ImpressionData(AdInfo adInfo, Double revenue) {
        super(adInfo.getAdUnit(), adInfo.getAdNetwork(), adInfo.getInstanceName(), adInfo.getInstanceId());
        this.revenue = revenue;
    }

    public Double getRevenue() {
        return revenue;
    }
}
