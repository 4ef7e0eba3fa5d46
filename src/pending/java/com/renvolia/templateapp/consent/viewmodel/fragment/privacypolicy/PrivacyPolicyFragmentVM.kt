package com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy

import androidx.lifecycle.MutableLiveData
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

/**
 * The view is reached through getView() and may be absent, so every call to it is null-safe.
 */
class PrivacyPolicyFragmentVM : ViewHolderViewModel<PrivacyPolicyFragmentVM.PrivacyPolicyFragmentView>() {

    /**
     * The style, colour and strings must be assigned before the layout reads them or
     * onPrivacyClick/onTermsClick run, or a lateinit access throws.
     */
    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings

    var stationLogoUrl = MutableLiveData<String>()
    var stationLogoRes = MutableLiveData<Int>()
    var hasPrivacyPage = MutableLiveData(false)
    var hasTermsPage = MutableLiveData(false)

    /**
     * Fills the LiveData and then binds, so the view sees the values already set.
     */
    fun init() {
        stationLogoUrl.value = TemplateAppCore.currentLorraTecLogo
        stationLogoRes.value = TemplateAppCore.currentLorraTecLogoRes
        hasPrivacyPage.value = TemplateAppCore.hasPrivacyUrl()
        hasTermsPage.value = TemplateAppCore.hasTermsUrl()

        getView()?.bindData(this)
    }

    private fun trackEvent(event: String) {
    }

    private fun launchInBrowser(url: String, title: String) {
        getView()?.launchInBrowser(url, title)
    }

    fun onPrivacyClick() {
        trackEvent("gdprPrivacyPolicy")
        // A missing URL or title is passed on as an empty string rather than skipping the launch.
        launchInBrowser(TemplateAppCore.privacyUrl ?: "", strings.settings_menu_option_privacy ?: "")
    }

    fun onTermsClick() {
        trackEvent("gdprTerms")
        launchInBrowser(TemplateAppCore.termsUrl ?: "", strings.settings_menu_option_terms ?: "")
    }

    interface PrivacyPolicyFragmentView : ViewBinder {
        fun launchInBrowser(url: String, title: String)
    }

}
