/*
 * Holds one SocialProfile for a row and passes taps on it to the attached view. The profile is set
 * through init, or directly, since the property is public. onSocialProfileSelected forwards it
 * only when both a profile and a view are present.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.socialprofiles

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.model.socialprofile.SocialProfile

class VeltaRioSocialProfilesVM : ViewHolderViewModel<VeltaRioSocialProfilesVM.SocialProfilesView>() {

    interface SocialProfilesView : ViewHolderViewModel.ViewBinder {
        override fun bindData(vm: ViewModel) {}
        fun bindData(vm: VeltaRioSocialProfilesVM) {}

        fun onSocialProfileSelected(socialProfile: SocialProfile)
    }

    var socialProfile: SocialProfile? = null
    lateinit var strings: Languages.Language.Strings

    fun init(socialProfile: SocialProfile) {
        this.socialProfile = socialProfile
    }

    fun onSocialProfileSelected() {
        // Null profile or missing view means the tap is silently ignored.
        socialProfile?.let { view?.onSocialProfileSelected(it) }
    }

}
