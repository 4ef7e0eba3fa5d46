/*
 * Shows the record-message screen, connects it to its view model and sends email on the view
 * model's behalf. In onAttach it finds a host that implements RecordMessageCallbacks: the parent
 * fragment if it does, otherwise the context. onViewCreated registers the fragment as the view and
 * then calls init with the host's PageIndexer, or null if no host was found. User actions reach
 * the view model through onSendRecordingSelected, and the view model calls back into emailStation.
 */
package com.renvolia.templateapp.view.fragment.recordmessage

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import app.databinding.RecordMessageFragmentBinding as FragmentRecordMessageBinding
import com.renvolia.templateapp.viewmodel.fragment.recordmessage.RecordMessageFragmentVM
import app.share2.ShareSender
import logging.Logger

class RecordMessageFragment :
    HiltRecordMessageFragment(LayoutIds.fragment_record_message),
    RecordMessageFragmentVM.View {
    private val viewModel: RecordMessageFragmentVM by aimViewModels()

    private val binding: FragmentRecordMessageBinding by FragmentViewBindingDelegate()

    private var pageIndexerHost: RecordMessageCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is the parent fragment when it implements the callbacks, otherwise the activity.
        try {
            // Example: if the parent does not implement the callbacks and the activity does not
            // either, the cast of the context throws, the error is logged and the host remains
            // null.
            pageIndexerHost =
                (parentFragment?.let {
                    it as? RecordMessageCallbacks ?: (context as RecordMessageCallbacks)
                }
                    ?: (context as RecordMessageCallbacks))
        } catch (_: ClassCastException) {
            Logger.e(
                this,
                "${context::class.java.simpleName} must implement ${RecordMessageCallbacks::class.java.simpleName}"
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.view = this
        viewModel.init(pageIndexerHost?.getPageIndexer())
    }

    override fun bindData(vm: ViewModel) {
        // This cast throws ClassCastException for any other view model type. Unlike the other-apps
        // fragment, no lifecycle owner is set on this binding.
        vm as RecordMessageFragmentVM
        binding.viewModel = vm
    }

    /**
     * A public entry point that passes the selection straight to the view model.
     */
    fun onSendRecordingSelected() {
        viewModel.onSendRecordingSelected()
    }

    override fun emailStation(email: ShareSender) {
        // When the fragment is not attached, activity is null and nothing is sent.
        activity?.let { email.send(it) }
    }
}
