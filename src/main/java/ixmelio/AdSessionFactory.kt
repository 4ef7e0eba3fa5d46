/*
 * Builds a native ad session for the OMID SDK. createNative first activates the SDK through
 * OmsdkManager if it is not active yet, then builds a session configuration from the creative and
 * impression types, and finally creates the session from the partner, the script held by
 * omidJsLoader and the verification resources. Each failure is caught, so callers receive either a
 * session or null.
 */
package ixmelio

import com.obleno.cylalix.adsession.AdSession
import com.obleno.cylalix.adsession.AdSessionConfiguration
import com.obleno.cylalix.adsession.AdSessionContext
import com.obleno.cylalix.adsession.Partner
import com.obleno.cylalix.adsession.VerificationScriptResource
import android.content.Context
import com.obleno.cylalix.model.CreativeType
import com.obleno.cylalix.model.ImpressionType
import com.obleno.cylalix.model.ScriptInjectionMode as Owner
import com.obleno.cylalix.OmsdkManager

/**
 * Creates native [AdSession] instances for the OMID SDK.
 */
@Suppress("ConstructorParameterNaming")
class AdSessionFactory(
    private val partner: Partner,
    private val omidJsLoader: CylalixScriptLoader,
    val context: Context,
) {

    /**
     * The application context is kept so that SDK activation gets the app-wide context rather than
     * the context passed in.
     */
    private val appContext = context.applicationContext

    fun createNative(
        verificationScriptResources: List<VerificationScriptResource>,
        creativeType: CreativeType,
        impressionType: ImpressionType,
        contentUrl: String = "",
        customReferenceData: String = "",
    ): AdSession? {
        // Activate the OMID SDK on demand if it is not active yet
        if (!OmsdkManager.isActivated) {
            // An activation exception is swallowed; session creation below still runs and may fail
            // on its own.
            try {
                OmsdkManager.activate(appContext)
            } catch (e: Exception) {
                // Activation failed, the app continues without CYLALIX
            }
        }
        val injectionMode = Owner.NATIVE
        // The fourth argument is NONE for HTML_DISPLAY and NATIVE_DISPLAY creatives and NATIVE for
        // any other creative type.
        val adSessionConfig = AdSessionConfiguration.createAdSessionConfiguration(
            creativeType,
            impressionType,
            injectionMode,
            if (creativeType != CreativeType.HTML_DISPLAY && creativeType != CreativeType.NATIVE_DISPLAY) {
                injectionMode
            } else {
                Owner.NONE
            },
            false,
        )

        return try {
            AdSession.createAdSession(
                adSessionConfig,
                AdSessionContext.createNativeAdSessionContext(
                    partner,
                    omidJsLoader.omidJs,
                    verificationScriptResources,
                    contentUrl,
                    customReferenceData,
                ),
            )
        } catch (exceptionOnCreateAdSession: Exception) {
            // Session creation failed, no session is returned to the caller
            null
        }
    }
}
