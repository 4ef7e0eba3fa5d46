/*
 * Turns a JSON array of verification objects into Verification models, then turns every JavaScript
 * resource in them into a VerificationScriptResource. toVerificationScriptResources drives the
 * whole path: parse the JSON, call generateVerificationScriptResources, then call addTestScripts.
 * Bad entries and bad URLs are logged and skipped instead of thrown, so the result can be shorter
 * than the input, or hold only test scripts.
 */
package ixmelio

import ad.vast.model.JavaScriptResource
import ad.vast.model.Verification
import com.obleno.cylalix.adsession.VerificationScriptResource
import app.util2.isEmptyOrBlank
import java.net.MalformedURLException
import java.net.URL
import logging.DefaultLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Converts ad verification JSON into CYLALIX script resources and can append test scripts.
 */
object CylalixUtil {

    private const val TAG = "CylalixUtil"

    private const val CERTIFICATION_URL =
        "https://cylalix.example/compliance-js/omid-validation-verification-script-v1.js"

    private const val VALIDATION_VERIFICATION_URL =
        "https://ads.example/static/ads/cylalix-v1_3/omid-validation-verification-script-v1-pinglocal.js"

    /**
     * This shared default is used whenever the caller leaves out the parameter. Both flags are
     * false, so no test scripts are added. Its fields are var, so a change to this instance would
     * change the default for every later call.
     */
    private val defaultTestParams = CylalixTestParams()

    @JvmStatic
    fun addTestScripts(
        cylalixTestParams: CylalixTestParams,
        resources: MutableList<VerificationScriptResource>
    ) {
        // When both flags are set, the validation script is always appended before the compliance
        // script.
        if (cylalixTestParams.addVerificationScript) {
            addVerificationValidationScript(resources)
        }

        if (cylalixTestParams.addComplianceScript) {
            addCertificationScript(resources)
        }
    }

    @JvmStatic
    fun toVerificationScriptResources(
        adVerificationsJsonString: String?,
        cylalixTestParams: CylalixTestParams = defaultTestParams
    ): MutableList<VerificationScriptResource> {
        // Stays empty for null, empty or blank input, so the result then holds only test scripts.
        val verifications = ArrayList<Verification>()

        if (!adVerificationsJsonString.isEmptyOrBlank()) {
            val verificationsArray: JSONArray
            try {
                verificationsArray = JSONArray(adVerificationsJsonString)
            } catch (e: JSONException) {
                DefaultLogger.e(
                    TAG,
                    "toVerificationScriptResources() called with: adVerificationsJsonString = [$adVerificationsJsonString]",
                    e
                )
                // Input that is not a JSON array still gives a list of just the test scripts
                // instead of an exception.
                val verificationScriptResourceList = generateVerificationScriptResources(verifications)
                addTestScripts(cylalixTestParams, verificationScriptResourceList)
                return verificationScriptResourceList
            }

            val count = verificationsArray.length()
            for (i in 0 until count) {
                try {
                    // getJSONObject and getString throw when an entry is not an object or has no
                    // vendor, and only that entry is dropped. optString turns a missing parameters
                    // or resources value into an empty string.
                    val verificationJsonObj = verificationsArray.getJSONObject(i)
                    val vendor = verificationJsonObj.getString("vendor")
                    val params = verificationJsonObj.optString("parameters")
                    val resources = verificationJsonObj.optString("resources")
                    val javaScriptResources = mutableListOf<JavaScriptResource>()
                    // Each entry gives exactly one JavaScriptResource with apiFramework omid. Its
                    // value is the whole resources string, read later as a single URL. An empty
                    // value fails as a URL and is skipped in generateVerificationScriptResources.
                    javaScriptResources+= (
                        JavaScriptResource(
                            apiFramework = "omid",
                            browserOptional = null,
                            value = resources
                        )
                    )

                    verifications+= (
                        Verification(
                            javaScriptResources = javaScriptResources,
                            verificationParameters = params,
                            vendor = vendor
                        )
                    )
                } catch (e: JSONException) {
                    DefaultLogger.e(
                        TAG,
                        "toVerificationScriptResources() called with: adVerificationsJsonString = [$adVerificationsJsonString]",
                        e
                    )
                }
            }
        }

        // apply returns the same list, so test scripts always come after the parsed resources.
        return generateVerificationScriptResources(verifications).apply {
            addTestScripts(cylalixTestParams, this)
        }
    }


    /**
     * The list may be null. In that case the resource is still built and logged but is not kept
     * anywhere.
     */
    fun addCertificationScript(verificationScriptResources: MutableList<VerificationScriptResource>?) {
        try {
            val certificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithParameters(
                "iabtechlab.com-omid",
                URL(CERTIFICATION_URL),
                "iabtechlab-partner"
            )

            verificationScriptResources?.add(certificationScriptResource)

            DefaultLogger.d(
                TAG,
                "addCertificationScript() adding addCertificationScript = [${certificationScriptResource.resourceUrl}]"
            )
        } catch (e: MalformedURLException) {
            DefaultLogger.e(
                TAG,
                "CylalixTracker called with bad CERTIFICATION_URL??? = [$CERTIFICATION_URL]",
                e
            )
        }
    }

    /**
     * Unlike addCertificationScript, this takes a non-null list and builds a resource with no
     * vendor and no parameters.
     */
    fun addVerificationValidationScript(resources: MutableList<VerificationScriptResource>) {
        try {
            val verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(
                URL(VALIDATION_VERIFICATION_URL)
            )
            resources.add(verificationScriptResource)
            DefaultLogger.d(
                TAG,
                "toVerificationScriptResources() adding verificationScriptResource = [${verificationScriptResource.resourceUrl}]"
            )
        } catch (e: MalformedURLException) {
            DefaultLogger.e(
                TAG,
                "CylalixTracker called with bad VALIDATION_VERIFICATION_URL??? = [$VALIDATION_VERIFICATION_URL]",
                e
            )
        }
    }

    /**
     * Gives one resource for each distinct JavaScriptResource of each Verification. toMutableSet
     * first drops entries that are equal under equals. A null javaScriptResources list adds
     * nothing.
     */
    internal fun generateVerificationScriptResources(obleNoVerificationData: List<Verification>): MutableList<VerificationScriptResource> {
        val verificationScriptResources = mutableListOf<VerificationScriptResource>()

        for (verificationData in obleNoVerificationData) {
            // The try wraps the whole inner loop. One malformed URL therefore stops the rest of
            // this Verification's resources, but the ones already added stay, and the next
            // Verification is still processed.
            try {
                val vendor: String? = verificationData.vendor
                val params: String? = verificationData.verificationParameters
                val javaScriptResources = verificationData.javaScriptResources?.toMutableSet()?.toList()

                javaScriptResources?.let {
                    for (javaScriptResource in javaScriptResources) {
                        // Parameters are attached only when params is non-null and neither params
                        // nor vendor counts as empty or blank. Example: an entry with no
                        // parameters key gets an empty string from optString, so it takes the
                        // without-parameters branch.
                        val verificationScriptResource = if (params != null && !params.isEmptyOrBlank() && !vendor.isEmptyOrBlank()) {
                            DefaultLogger.d(
                                TAG,
                                "toVerificationScriptResources(): Creating verificationScriptResourceWithParams [vendor = $vendor][url = $javaScriptResource][params = $params"
                            )
                            VerificationScriptResource.createVerificationScriptResourceWithParameters(
                                vendor,
                                URL(javaScriptResource.value),
                                params
                            )
                        } else {
                            DefaultLogger.d(
                                TAG,
                                "toVerificationScriptResources(): Creating verificationScriptResourceWithoutParams [vendor = $vendor][url = $javaScriptResource]"
                            )
                            VerificationScriptResource.createVerificationScriptResourceWithoutParameters(
                                URL(javaScriptResource.value)
                            )
                        }

                        verificationScriptResources.add(verificationScriptResource)
                    }
                }
            } catch (e: MalformedURLException) {
                DefaultLogger.e(
                    TAG,
                    "toVerificationScriptResources() called with: Verification = [$verificationData]",
                    e
                )
            } catch (e: Exception) {
                // Every other exception is handled the same way, so no failure in this loop
                // reaches the caller.
                DefaultLogger.e(
                    TAG,
                    "toVerificationScriptResources() called with: Verification = [$verificationData]",
                    e
                )
            }
        }
        return verificationScriptResources
    }
}
