// Stand-in for the ironSource mediation SDK, an ad service that cannot be reached here.
package com.ironsource.mediationsdk.adunit.adapter.utility;

/**
 * Only four fields are held here, while the real LevelPlay AdInfo also carries others such as
 * revenue and country.
 */
public class AdInfo {
    private final String adUnit;
    private final String adNetwork;
    private final String instanceName;
    private final String instanceId;

    public AdInfo(String adUnit, String adNetwork, String instanceName, String instanceId) {
        this.adUnit = adUnit;
        this.adNetwork = adNetwork;
        this.instanceName = instanceName;
        this.instanceId = instanceId;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public String getInstanceId() {
        return instanceId;
    }

    @Override
    public String toString() {
        return "AdInfo{adUnit=" + adUnit + ", adNetwork=" + adNetwork + ", instanceName=" + instanceName
                + ", instanceId=" + instanceId + "}";
    }
}
