package com.renvolia.templateapp.consent.view.fragment.privacypolicyuninstall

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import consent.databinding.FragmentPrivacyPolicyUninstallBinding
import com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM
import com.renvolia.templateapp.core.aimViewModels
import app.resources3.LayoutIds

class PrivacyPolicyUninstallFragment : PrivacyPolicyUninstallFragmentBase(LayoutIds.fragment_privacy_policy_uninstall),
    PrivacyPolicyUninstallFragmentVM.PrivacyPolicyUninstallFragmentView {

    private val viewModel by aimViewModels<PrivacyPolicyUninstallFragmentVM>()
    /**
     * Tied to the fragment's view, so it is only usable between onViewCreated and view
     * destruction.
     */
    private val binding: FragmentPrivacyPolicyUninstallBinding by FragmentViewBindingDelegate()

    override fun bindData(vm: ViewModel) {
        binding.viewModel = vm as PrivacyPolicyUninstallFragmentVM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is set before init so any callback init makes back to the view finds it
        // attached.
        viewModel.setView(this)
        viewModel.init()
    }

}
