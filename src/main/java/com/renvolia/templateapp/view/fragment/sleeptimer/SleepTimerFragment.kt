/*
 * Shows the sleep timer screen through data binding and makes itself the view of
 * SleepTimerFragmentVM. onAttach looks for a SleepTimerCallbacks host in the parent fragment
 * first, then in the context. onViewCreated then passes that host's PageIndexer to the view
 * model's init, so attachment must come first.
 */
package com.renvolia.templateapp.view.fragment.sleeptimer

import androidx.lifecycle.ViewModel
import android.content.Context
import app.databinding.SleepTimerFragmentBinding as FragmentSleepTimerBinding
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.sleeptimer.SleepTimerFragmentVM
import logging.Logger

class SleepTimerFragment :
        HiltSleepTimerFragment(LayoutIds.fragment_sleep_timer),
        SleepTimerFragmentVM.SleepTimerView {

    // View binding
    private val bindingDelegate = FragmentViewBindingDelegate<FragmentSleepTimerBinding>()
    private val binding by bindingDelegate

    // ViewModel
    private val viewModel: SleepTimerFragmentVM by aimViewModels()

    // Callbacks
    private var host: SleepTimerCallbacks? = null

    //region HOST ATTACHMENT
    // Need to attach the host to access pageIndexer
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the parent fragment does not implement the interface, the context is tried
            // instead. If that cast also fails, the exception leaves the inner catch and is caught
            // by the outer one.
            host = parentFragment?.let {
                try {
                    it as SleepTimerCallbacks
                } catch (e: ClassCastException) {
                    context as SleepTimerCallbacks
                }
            } ?: context as SleepTimerCallbacks
        } catch (e: ClassCastException) {
            // On failure host is not assigned, so on first attach it stays null and init gets a
            // null indexer.
            Logger.e(
                this,
                context::class.java.simpleName + " must implement " + SleepTimerCallbacks::class.java.simpleName
            )
        }
    }
    //endregion

    //region LIFECYCLE
    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?
    ) {
        // Set before init so the view model already holds its view when init runs.
        viewModel.view = this
        with(viewModel) { init(indexer = host?.getPageIndexer()) }
    }
    //endregion

    //region BIND DATA
    override fun bindData(vm: ViewModel) {
        // Throws ClassCastException for any other view model type; otherwise it smart-casts vm for
        // the binding.
        vm as SleepTimerFragmentVM
        binding.viewModel = vm
    }
    //endregion

}
