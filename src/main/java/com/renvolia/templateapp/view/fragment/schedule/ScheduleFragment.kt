/*
 * Shows the schedule screen and wires it to its view model. In onAttach it keeps the host activity
 * as a ScheduleCallbacks if the activity implements that interface. In onViewCreated it gives the
 * view model this fragment as its view and the host's page indexer, then puts itself into the
 * layout binding. bindData, from the view model's View contract, stores the view model in the
 * binding.
 */
package com.renvolia.templateapp.view.fragment.schedule

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.ScheduleFragmentBinding
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM
import logging.Logger

/**
 * Schedule fragment
 *
 */

class ScheduleFragment : ScheduleFragmentBase(LayoutIds.fragment_schedule), ScheduleFragmentVM.View {


    // region properties

    private var host: ScheduleCallbacks? = null
    private val binding by FragmentViewBindingDelegate<ScheduleFragmentBinding>()
    private val viewModel by aimViewModels<ScheduleFragmentVM>()

    // endregion properties

    // region lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the context does not implement ScheduleCallbacks, the cast throws and the error
            // is only logged, so host stays null.
            host = context as ScheduleCallbacks
        } catch (e: ClassCastException) {
            Logger.e(this, "${context::class.java.simpleName} must implement ${ScheduleCallbacks::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.view = this
        // With no host, init receives null instead of a page indexer.
        viewModel.init(host?.getPageIndexer())
        binding.fragment = this
    }

    // endregion lifecycle

    // region ScheduleFragmentVM.View

    override fun bindData(vm: ViewModel) {
        // Casting here lets the next line assign vm as a ScheduleFragmentVM, and it throws if any
        // other ViewModel is passed.
        vm as ScheduleFragmentVM
        binding.viewModel = vm
    }

    // endregion ScheduleFragmentVM.View

}
