/*
 * Contract for a consent-management (CMP) component. It is set up through init from the startup
 * CMP settings, reports the consent string and its readiness through callbacks, and receives
 * consent events as a ConsentEventListener.
 */
package consent2

import consent.ConsentEventListener

import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.templateapp.core.startup.Startup

interface ConsentManager: ConsentEventListener {

    fun handleCMP()
    fun shouldHandleCMPAtStartup(): Boolean
    fun getConsentString(): String?
    fun waitForCMPToInit(callback: () -> Unit)
    fun waitForCMPToComplete(callback: (Boolean) -> Unit)
    fun appHasCMPSolutionConfigured(): Boolean
    fun clearDown()
    fun init(cmp: Startup.CMP?)

    override fun consentEventReceived(event: AIMConsentEvent)

}
