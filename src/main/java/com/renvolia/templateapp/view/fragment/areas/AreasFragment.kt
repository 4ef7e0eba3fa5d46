/*
 * Areas page used both in the startup onboarding flow and on its own. newInstance stores the flag
 * in the arguments, onViewCreated passes it to the view model, and proceedToNextPage uses it to
 * either advance the startup flow or close the activity.
 */
package com.renvolia.templateapp.view.fragment.areas

import androidx.lifecycle.ViewModel
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import app.databinding.FragmentAreasBinding
import com.renvolia.templateapp.model.startup.StartupPageFlow
import com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AreasFragment : AreasFragmentBase(R.layout.fragment_areas), AreasFragmentVM.AreasView {

    companion object {
        /**
         * Keeping the flag in the arguments means it survives fragment recreation, because the
         * framework restores a fragment's arguments.
         */
        fun newInstance(onBoarding: Boolean) : AreasFragment = AreasFragment().apply {
            this.onBoarding = onBoarding
        }
    }

    private val viewModel by aimViewModels<AreasFragmentVM>()
    private val binding: FragmentAreasBinding by FragmentViewBindingDelegate()

    // Kept in the fragment's arguments bundle under the property name
    private var onBoarding: Boolean by object : ReadWriteProperty<Fragment, Boolean> {
        // Reading before any value is set finds no key, so the Boolean cast fails; create
        // instances through newInstance.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean {
            if (arguments == null) {
                arguments = Bundle()
            }
            return requireArguments().get(property.name) as Boolean
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean) {
            if (arguments == null) {
                arguments = Bundle()
            }
            // Writes or replaces only this key and leaves any other arguments in place.
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.view = this
        viewModel.init(onBoarding)
    }

    override fun proceedToNextPage() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.run {
            if (onBoarding) {
                StartupPageFlow.proceedToNextPage(this)
            } else {
                finish()
            }
        }
    }

    override fun bindData(vm: ViewModel) {
        vm as AreasFragmentVM
        binding.run {
            viewModel = vm
            lso = viewLifecycleOwner
        }
    }

}
