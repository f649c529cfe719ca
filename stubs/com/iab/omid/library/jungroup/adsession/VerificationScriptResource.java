// Stand-in for the OM SDK's VerificationScriptResource (IAB Open Measurement SDK, partner build, not on
// Maven Central): one verification vendor's script for a native session.
package com.iab.omid.library.jungroup.adsession;

import java.net.URL;

public final class VerificationScriptResource {
    private final String vendorKey;
    private final URL resourceUrl;
    private final String verificationParameters;

    public VerificationScriptResource(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }

    @Override
    public String toString() {
        return vendorKey + " " + resourceUrl + " " + verificationParameters;
    }
}
