/*
 * Fragment for the default station selection screen, driven by a view-model that calls back into
 * it through the view interface. newInstance stores the onBoarding flag in the arguments bundle,
 * and onViewCreated registers the fragment as the view-model's view and passes that flag to init.
 * Loading state goes to a host found in onAttach: the parent fragment if it implements the host
 * interface, else the context.
 */
package com.renvolia.templateapp.view.fragment.defaultstationselection

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import app.databinding.FragmentDefaultStationSelectionBinding
import com.renvolia.templateapp.model.startup.StartupPageFlow
import com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.Logger

class DefaultStationSelectionFragment(
) : DefaultStationSelectionFragmentBase(R.layout.fragment_default_station_selection),
    DefaultStationSelectionFragmentVM.DefaultStationSelectionView {
    private val binding by FragmentViewBindingDelegate<FragmentDefaultStationSelectionBinding>()

    /**
     * Stays null when the cast in onAttach fails, so loading updates are then dropped.
     */
    private var host: StationSelectionHost? = null

    companion object {
        fun newInstance(onBoarding: Boolean) = DefaultStationSelectionFragment().apply {
            // Goes through the delegate below, so the flag lives in the arguments bundle.
            this.onBoarding = onBoarding
        }
    }

    // Stored in the fragment arguments under the property name.
    private var onBoarding: Boolean by object : ReadWriteProperty<Fragment, Boolean> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean {
            if (arguments == null) {
                arguments = Bundle()
            }
            // The flag must have been set, as newInstance does, before this read in onViewCreated.
            return requireArguments().get(property.name) as Boolean
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean) {
            if (arguments == null) {
                arguments = Bundle()
            }
            // Merges into the existing arguments rather than replacing them, so other entries
            // stay.
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    private val vm by aimViewModels<DefaultStationSelectionFragmentVM>()

    override fun bindData(vm: ViewModel) {
        vm as DefaultStationSelectionFragmentVM
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A parent fragment wins over the activity; if the context cast fails, the exception
            // is only logged.
            host = (parentFragment as? StationSelectionHost) ?: context as StationSelectionHost
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${StationSelectionHost::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is assigned before init, so the view-model has it when init runs.
        vm.view = this
        vm.init(onBoarding)
    }

    /**
     * With no host this evaluates to Unit.
     */
    override fun loading(isLoading: Boolean) = host?.loading(isLoading) ?: Unit

    override fun finish() {
        activity?.finish()
    }

    override fun proceedToNextPage() {
        activity?.let {
            StartupPageFlow.proceedToNextPage(it)
        }
    }
}
