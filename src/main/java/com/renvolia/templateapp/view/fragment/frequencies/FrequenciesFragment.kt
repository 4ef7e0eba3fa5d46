/*
 * Shows the frequencies screen, takes its page indexer from the host context and hands the view
 * model's location requests to LocationManager. onAttach finds the host, and onViewCreated sets
 * this fragment as the view model's view and calls init. It then gives the binding the child
 * fragment manager. bindData attaches the view model to the binding.
 */
package com.renvolia.templateapp.view.fragment.frequencies

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import com.renvolia.framework.location.LocationManager
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.frequencies.FrequenciesFragmentVM
import com.renvolia.templateapp.viewmodel.fragment.frequencies.FrequenciesFragmentVM.FrequenciesView
import app.databinding.FragmentFrequenciesBinding
import app.location2.LocationRequest2
import logging.Logger

class FrequenciesFragment :
    FrequenciesFragmentBase(LayoutIds.fragment_frequencies), FrequenciesView {

    // **** HOST CLASS ****
    private var host: FrequenciesCallbacks? = null

    private val viewModel: FrequenciesFragmentVM by aimViewModels()

    // **** BINDING ****
    private val bindingDelegate = FragmentViewBindingDelegate<FragmentFrequenciesBinding>()
    private val binding by bindingDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Only the context is checked here, with no attempt to use a parent fragment as the
            // host.
            host = context as FrequenciesCallbacks
        } catch (e: ClassCastException) {
            // The error is only logged, so host stays null and init receives a null page indexer.
            Logger.e(this, "${context.javaClass.simpleName} must implement ${FrequenciesCallbacks::class.java.simpleName}")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.view = this
        viewModel.init(host?.getPageIndexer())

        // The child fragment manager is used, so fragment transactions made through the binding
        // are scoped to this fragment.
        binding.fragmentManager = childFragmentManager
    }

    override fun requestLocation(request: LocationRequest2) {
        // The host activity is passed, and it is null when the fragment is not attached.
        LocationManager.requestLocation(request, activity)
    }

    // **** OVERRIDES ****

    override fun bindData(vm: ViewModel) {
        vm as FrequenciesFragmentVM
        binding.viewModel = vm
    }
}
