/*
 * Binds the stations screen to its view model and to a host that supplies a page indexer. The host
 * is looked up when the fragment attaches. It is read once the view exists, to start the view
 * model, so onAttach must run before onViewCreated.
 */
package com.renvolia.templateapp.view.fragment.stations

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.FragmentStationsBinding
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVM
import logging.Logger

class StationsFragment : HiltStationsFragment(LayoutIds.fragment_stations),
    StationsFragmentVM.StationsView {

    private var listener: StationsCallbacks? = null
    private val binding: FragmentStationsBinding by FragmentViewBindingDelegate()
    private val vm: StationsFragmentVM by aimViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that does not implement the callbacks falls back to the context. If
        // the context also fails, the outer catch logs it and listener is not assigned.
        try {
            // first try parent fragment for event handling
            parentFragment?.run {
                try {
                    listener = this as StationsCallbacks
                } catch (cce: ClassCastException) {
                    // then try activity for event handling
                    listener = context as StationsCallbacks
                }
            } ?: run {
                // then try activity for event handling
                listener = context as StationsCallbacks
            }
        } catch (cce: ClassCastException) {
            Logger.e(
                this,
                context::class.java.simpleName + " must implement " + StationsCallbacks::class.java.simpleName
            )
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        vm.view = this
        // With no host, the view model is started with a null indexer.
        vm.init(listener?.getPageIndexer())
        binding.lso = viewLifecycleOwner
    }

    override fun bindData(vm: ViewModel) {
        vm as StationsFragmentVM
        binding.viewModel = vm
    }
}
