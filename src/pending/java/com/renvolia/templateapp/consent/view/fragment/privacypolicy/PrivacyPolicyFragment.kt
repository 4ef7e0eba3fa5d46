package com.renvolia.templateapp.consent.view.fragment.privacypolicy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.framework.tv.view.activity.webview.AIMTVWebViewActivity
import com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM
import com.renvolia.templateapp.core.aimViewModels
import consent.databinding.FragmentPrivacyPolicyBinding
import app.device.isTVDevice
import kotlin.properties.ReadOnlyProperty
import app.resources3.LayoutIds

class PrivacyPolicyFragment :
    PrivacyPolicyFragmentBase(LayoutIds.fragment_privacy_policy), PrivacyPolicyFragmentVM.PrivacyPolicyFragmentView {


    private val viewModelLazy: Lazy<PrivacyPolicyFragmentVM> =
        aimViewModels()
    private val viewModel: PrivacyPolicyFragmentVM by viewModelLazy

    private val bindingDelegate:
            ReadOnlyProperty<PrivacyPolicyFragment, FragmentPrivacyPolicyBinding> =
        FragmentViewBindingDelegate()
    val binding
            by bindingDelegate

    override fun bindData(vm: ViewModel) { binding.viewModel = vm as PrivacyPolicyFragmentVM }

    override fun launchInBrowser(url: String, title: String) {
        // launch web url in browser
        if (activity == null || url.isEmpty()) return
        // TV devices open the page in an in-app web view, which reads the address from the
        // "web_url" extra.
        if (context?.isTVDevice == true) { // tv app
            val intent = Intent(activity, AIMTVWebViewActivity::class.java)
            intent.putExtra("web_url", url)
            startActivity(intent)
        }
        else  // phone/tablet
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The view model is started only once the view exists, so binding calls from it have a view to
     * bind to.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        viewModel.init() // kick it off
    }

}
