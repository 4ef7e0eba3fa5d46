/*
 * Keeps process-wide SDK state in one singleton: consent values (GDPR, GPP, GPC, CCPA), ad
 * configuration strings and the player id, each held in a plain var with a default and exposed
 * through getter and setter pairs. initialize stores the player id and starts SdkInitializer
 * without waiting for it. When an application context is available, it also creates or reuses a
 * ConnectivityObserver and registers its network callback. cleanup reverses part of that work: it
 * resets GDPR consent and the player id, detaches connectionListener from ZcConfigHolder, and
 * unregisters and drops the observer. None of these fields are synchronized.
 */
package app.core2

import ads.companion.AfrConfig
import app.sdk.core.AppContextHolder
import app.privacy.CcpaConfig
import com.obleno.core.init.SdkInitializer
import com.obleno.core.privacy.GDPRConsent
import app.zc.ZcConfigHolder
import connectivity3.ConnectivityObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zc.listener.ConnectionListener
import logging.SdkLogger
import network.state.NetworkState

object SdkEvents {

    private var gdprConsent: GDPRConsent = GDPRConsent.NOT_APPLICABLE
    private var gppConsent: String? = null
    private var gpcConsent: Boolean = false
    private var afrConfig: AfrConfig? = null
    private var apiFrameworks: String = "-1"
    private var ccpaConfig: CcpaConfig = CcpaConfig()
    private var omidPartner: String = "unknown/0"

    private var playerId: String? = null

    /**
     * Created by initialize and cleared by cleanup; while it is null, getCurrentNetworkState
     * returns null.
     */
    internal var connectivityObserver: ConnectivityObserver? = null

    /**
     * One instance lives as long as the object, so cleanup removes the same listener object from
     * ZcConfigHolder.
     */
    internal val connectionListener = ConnectionListener()


    /**
     * Only gdprConsent and playerId are reset; GPP, GPC, CCPA, AFR, API frameworks and OMID
     * partner keep their last set values across cleanup.
     */
    fun cleanup(){
        gdprConsent = GDPRConsent.NOT_APPLICABLE
        playerId = null
        ZcConfigHolder.removeListener(connectionListener)
        ZcConfigHolder.cleanup()

        // Both callbacks are unregistered before the reference is dropped, so a later initialize
        // builds a new observer.
        connectivityObserver?.let {
            it.oblenoTelephonyCallback.unregisterTelephonyCallback()
            it.oblenoNetworkCallback.unregisterNetworkCallback()
        }
        connectivityObserver = null
    }

    fun initialize (playerId: String){
        this.playerId = playerId
        // The launch is fire-and-forget: initialize returns before start finishes, and the scope
        // is not stored, so it cannot be cancelled here.
        CoroutineScope(Dispatchers.Default).launch { SdkInitializer.start() }

        val context = AppContextHolder.applicationContext

        // Set only once the network callback has actually been registered
        var registered = false
        if (context != null) {
            // An existing observer is reused, so calling initialize twice without cleanup
            // registers the network callback again on the same instance.
            if (connectivityObserver == null) {
                connectivityObserver = ConnectivityObserver(context)
            }
            connectivityObserver?.let {
                it.oblenoNetworkCallback.registerNetworkCallback()
                registered = true
            }
        }
        // A missing context is only logged, not thrown; the player id and the initializer launch
        // have already taken effect.
        if (!registered) {
            SdkLogger.logCritical("Context required when initializing OblenoCoreManager ! Have you initialized the SDK ?")
        }
    }

    internal fun getCurrentNetworkState(): NetworkState? = connectivityObserver?.getCurrentNetworkState()


    fun getApiFrameworks(): String {
        return apiFrameworks
    }

    fun getOmidPartner(): String {
        return omidPartner
    }

    fun getGdprConsent(): GDPRConsent {
        return gdprConsent
    }

    fun getGppConsent(): String? {
        return gppConsent
    }

    fun getGpcConsent(): Boolean {
        return gpcConsent
    }

    fun getAfrConfig(): AfrConfig? {
        return afrConfig
    }

    fun getPlayerId(): String? {
        return playerId
    }

    fun getCcpaConfig(): CcpaConfig {
        return ccpaConfig
    }

    fun setGdprConsent(consent: GDPRConsent){
        gdprConsent = consent
    }

    fun setGppConsent(gppString: String?){
        gppConsent = gppString
    }

    fun setGpcConsent(value: Boolean){
        gpcConsent = value
    }

    fun setAfrConfig(afrConfig: AfrConfig?){
        this.afrConfig = afrConfig
    }

    fun setApiFrameworks(value: String){
        apiFrameworks = value
    }

    fun setCcpaConfig(config: CcpaConfig){
        ccpaConfig = config
    }

    fun setOmidPartner(partner: String){
        omidPartner = partner
    }
}
