/*
 * Backs the uninstall variant of the privacy-policy screen. init() records only whether a terms
 * page exists, then binds this view model to the view. Its view interface adds nothing to
 * ViewBinder.
 */
package com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall

import androidx.lifecycle.MutableLiveData
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class PrivacyPolicyUninstallFragmentVM : ViewHolderViewModel<PrivacyPolicyUninstallFragmentVM.PrivacyPolicyUninstallFragmentView>() {

    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings

    var hasTermsPage = MutableLiveData(false)

    /**
     * Sets the flag before bindData, so the binding reads the current value.
     */
    fun init() {
        hasTermsPage.value = TemplateAppCore.hasTermsUrl()

        getView()?.bindData(this)
    }

    interface PrivacyPolicyUninstallFragmentView : ViewBinder {
    }

}
