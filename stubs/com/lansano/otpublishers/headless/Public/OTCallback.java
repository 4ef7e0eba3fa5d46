// Stand-in for the OneTrust-style headless SDK's Public.OTCallback (not served by the registry): told whether
// startSDK succeeded.
package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse otSuccessResponse);

    void onFailure(OTResponse otErrorResponse);
}
