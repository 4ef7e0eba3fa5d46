/*
 * View model for the privacy policy activity, running a two-step consent flow through
 * ConsentManager. The declined LiveData records whether the user has declined once, and it decides
 * which fragment the view loads and how accept and decline behave.
 */
package com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy

import androidx.lifecycle.MutableLiveData
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import consent.ConsentManager

class PrivacyPolicyActivityVM : ViewHolderViewModel<PrivacyPolicyActivityVM.View>() {

    interface View : ViewHolderViewModel.ViewBinder {
        fun loadPrivacyPolicyFragment()
        fun loadPrivacyPolicyUninstallFragment()
    }

    /**
     * These lateinit fields are not assigned here, and reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var style: Styles.Style
    var declined = MutableLiveData(false)
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: PrimaryColor

    fun accept() {
        if (declined.value == true) trackEvent("gdprDeclinedAccept")
        else trackEvent("gdprAccept")
        declined.value = false

        markPrivacyPolicyAccepted()
        completeConsent()
    }

    /**
     * The first call, with declined false, sets it true and swaps to the uninstall fragment. A
     * second call, with declined true, marks the policy denied.
     */
    fun decline() {
        if (declined.value == true) {
            trackEvent("gdprCloseApp")

            ConsentManager.setPrivacyPolicyDenied()

        } else {
            trackEvent("gdprDecline")
            declined.value = true

            init(true)
        }
    }

    private fun trackEvent(event: String) {
        // No-op: events are not tracked.
    }

    fun init() {
        init(false)

        // The policy fragment is requested before binding. With no view set, both calls do
        // nothing.
        view?.bindData(this)
    }

    /**
     * The parameter shadows the LiveData field, hence this.declined.
     */
    private fun init(declined: Boolean) {
        this.declined.value = declined
        if (declined) loadPrivacyPolicyUninstallFragment() else loadPrivacyPolicyFragment()
    }

    private fun loadPrivacyPolicyFragment() {
        view?.loadPrivacyPolicyFragment()
    }

    private fun loadPrivacyPolicyUninstallFragment() {
        view?.loadPrivacyPolicyUninstallFragment()
    }

    private fun markPrivacyPolicyAccepted() {
        ConsentManager.setPrivacyPolicyAccepted()
    }

    private fun completeConsent() {
        ConsentManager.consentComplete()
    }

}
