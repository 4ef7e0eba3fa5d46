/*
 * Shows the other-apps screen and connects it to its view model. In onAttach it finds a host that
 * implements OtherAppsCallbacks. In onViewCreated it registers itself as the view model's view and
 * then calls init with the host's PageIndexer. bindData puts the view model and the view lifecycle
 * owner into the binding.
 */
package com.renvolia.templateapp.view.fragment.otherapps

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import app.databinding.FragmentOtherAppsBinding
import com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM
import logging.Logger

class OtherAppsFragment :
    HiltOtherAppsFragment(LayoutIds.fragment_other_apps),
    OtherAppsFragmentVM.View {
    private val viewModel: OtherAppsFragmentVM by aimViewModels()

    private val binding: FragmentOtherAppsBinding by FragmentViewBindingDelegate()

    private var pageIndexerHost: OtherAppsCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is the parent fragment when it implements the callbacks, otherwise the activity.
        try {
            // A parent that implements the callbacks wins. A parent that does not, and having no
            // parent at all, both fall back to the context, and that cast throws if the context
            // does not implement them.
            pageIndexerHost =
                (parentFragment?.let { it as? OtherAppsCallbacks ?: (context as OtherAppsCallbacks) }
                    ?: (context as OtherAppsCallbacks))
        } catch (_: ClassCastException) {
            Logger.e(
                this,
                "${context::class.java.simpleName} must implement ${OtherAppsCallbacks::class.java.simpleName}"
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view is assigned before init, so it is already in place when init runs.
        viewModel.view = this
        viewModel.init(pageIndexerHost?.getPageIndexer())
    }

    override fun bindData(vm: ViewModel) {
        // This cast throws ClassCastException for any other view model type.
        vm as OtherAppsFragmentVM
        binding.viewModel = vm
        // The view lifecycle owner ends at onDestroyView, not when the fragment itself is
        // destroyed.
        binding.lso = viewLifecycleOwner
    }
}
