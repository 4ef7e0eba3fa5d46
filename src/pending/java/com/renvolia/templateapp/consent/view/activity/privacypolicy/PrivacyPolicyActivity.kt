package com.renvolia.templateapp.consent.view.activity.privacypolicy

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.renvolia.framework.mvvvm.ActivityViewBindingDelegate
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.consent.view.fragment.privacypolicy.PrivacyPolicyFragment
import com.renvolia.templateapp.consent.view.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragment
import com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy.PrivacyPolicyActivityVM
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.styles.Styles
import consent.databinding.PrivacyPolicyBinding as ActivityPrivacyPolicyBinding
import app.device.isTVDevice
import kotlin.properties.ReadOnlyProperty
import app.resources3.LayoutIds
import app.resources3.ViewIds
import app.activity.WindowUtils

class PrivacyPolicyActivity : PrivacyPolicyActivityBase(), PrivacyPolicyActivityVM.View {

    private val viewModelLazy: Lazy<PrivacyPolicyActivityVM> =
        aimViewModels()
    private val viewModel: PrivacyPolicyActivityVM get() = viewModelLazy.value

    private val bindingDelegate:
            ReadOnlyProperty<PrivacyPolicyActivity, ActivityPrivacyPolicyBinding> =
        ActivityViewBindingDelegate(LayoutIds.activity_privacy_policy)
    val binding by bindingDelegate

    override fun bindData(vm: ViewModel) {
        binding.viewModel = vm as PrivacyPolicyActivityVM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // lock everything but tv devices to portrait
        val isTvDevice = this.isTVDevice
        // Orientation is requested before super.onCreate so the activity starts in portrait rather
        // than rotating after creation; TV devices keep their own orientation.
        if (!isTvDevice) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        // Stops here when the core is not initialised, so no style is read and the view model is
        // never started.
        if (isCoreUninitialised()) return
        val currentStationStyle = TemplateAppCore.currentStationStyle
        // A missing primary background colour falls back to black; a LIGHT style asks for a status
        // bar suited to a light background.
        WindowUtils.setStatusBarColor(
            this,
            currentStationStyle.primaryBackgroundColor?.toColor() ?: Color.BLACK,
            currentStationStyle.type == Styles.StyleType.LIGHT
        )
        // The view must be set before init, because init may call back straight away to load one
        // of the two fragments.
        viewModel.setView(this)
        viewModel.init() // kick it off
    }

    /**
     * Replace rather than add, so the content frame only ever holds one of the two fragments.
     */
    override fun loadPrivacyPolicyFragment() {
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.lytContentFrame, PrivacyPolicyFragment())
            .commit()
    }

    override fun loadPrivacyPolicyUninstallFragment() {
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.lytContentFrame, PrivacyPolicyUninstallFragment())
            .commit()
    }

}
