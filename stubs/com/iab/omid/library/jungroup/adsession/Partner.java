// Stand-in for the OM SDK's Partner (IAB Open Measurement SDK, partner build, not on Maven Central):
// the integration partner's name and version that every session carries.
package com.iab.omid.library.jungroup.adsession;

import com.iab.omid.library.jungroup.d.c_2;

public final class Partner {
    private final String name;
    private final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner createPartner(String name, String version) {
        c_2.a(name, "Name is null or empty");
        c_2.a(version, "Version is null or empty");
        return new Partner(name, version);
    }

    @Override
    public String toString() {
        return name + " " + version;
    }
}
