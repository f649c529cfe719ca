// Stand-in for the OM SDK's AdSessionContext (IAB Open Measurement SDK, partner build, not on Maven
// Central): what a session measures (an HTML ad's WebView, or a native ad with the OM JS and verifications).
package com.iab.omid.library.jungroup.adsession;

import android.webkit.WebView;

import com.iab.omid.library.jungroup.d.c_2;

import java.util.Collections;
import java.util.List;

public final class AdSessionContext {
    private final Partner partner;
    private final WebView webView;
    private final String omidJsScriptContent;
    private final List<VerificationScriptResource> verificationScriptResources;
    private final String contentUrl;
    private final String customReferenceData;
    private final AdSessionContextType adSessionContextType;

    /**
     * This constructor is public here and runs no checks, while the OM SDK keeps it private and
     * builds contexts only through its create…AdSessionContext factories, which validate their
     * arguments.
     */
    public AdSessionContext(Partner partner, WebView webView, String omidJsScriptContent,
                            List<VerificationScriptResource> verificationScriptResources, String contentUrl,
                            String customReferenceData, AdSessionContextType adSessionContextType) {
        this.partner = partner;
        this.webView = webView;
        this.omidJsScriptContent = omidJsScriptContent;
        this.verificationScriptResources = verificationScriptResources;
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
        this.adSessionContextType = adSessionContextType;
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String contentUrl,
                                                              String customReferenceData) {
        c_2.a(partner, "Partner is null");
        c_2.a(webView, "WebView is null");
        if (customReferenceData != null && customReferenceData.length() > 256) {
            throw new IllegalArgumentException("CustomReferenceData is greater than 256 characters");
        }
        return new AdSessionContext(partner, webView, null, Collections.emptyList(), contentUrl, customReferenceData,
                AdSessionContextType.HTML);
    }

    public String getCustomReferenceData() {
        return customReferenceData;
    }

    public AdSessionContextType getAdSessionContextType() {
        return adSessionContextType;
    }

    @Override
    public String toString() {
        return adSessionContextType + " for " + partner + ", customReferenceData " + customReferenceData
                + ", verifications " + verificationScriptResources;
    }
}
