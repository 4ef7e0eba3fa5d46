// Stand-in for the Open Measurement SDK's VerificationScriptResource (IAB OM SDK, not served by the registry):
// a verification script's vendor, URL and parameters.
package com.obleno.cylalix.adsession;

import java.net.URL;

public final class VerificationScriptResource {
    public final String vendorKey;
    public final URL resourceUrl;
    public final String verificationParameters;

    private VerificationScriptResource(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }

    public URL getResourceUrl() {
        return resourceUrl;
    }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(String vendorKey, URL resourceUrl, String verificationParameters) {
        if (vendorKey == null || vendorKey.trim().isEmpty()) throw new IllegalArgumentException("VendorKey is null or empty");
        if (resourceUrl == null) throw new IllegalArgumentException("ResourceURL is null");
        if (verificationParameters == null || verificationParameters.trim().isEmpty()) throw new IllegalArgumentException("VerificationParameters is null or empty");
        return new VerificationScriptResource(vendorKey, resourceUrl, verificationParameters);
    }

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(URL resourceUrl) {
        if (resourceUrl == null) throw new IllegalArgumentException("ResourceURL is null");
        return new VerificationScriptResource(null, resourceUrl, null);
    }
}
