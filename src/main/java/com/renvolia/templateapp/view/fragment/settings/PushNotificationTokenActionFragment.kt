/*
 * Shows a bottom sheet for a push notification token and lets the user copy it to the clipboard.
 * newInstance sets the sheet style and the token. onViewCreated restores the token if the fragment
 * was recreated, registers itself as the view model's view and passes the token to init. The view
 * model then calls back through close and copyToken. bindData hands the view model and the view
 * lifecycle owner to the layout binding.
 */
package com.renvolia.templateapp.view.fragment.settings

import androidx.lifecycle.ViewModel
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.databinding.FragmentPushNotificationTokenActionBinding
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.StyleIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.settings.PushNotificationTokenActionFragmentVM

class PushNotificationTokenActionFragment : HiltSettingsBottomSheet(), PushNotificationTokenActionFragmentVM.PushNotificationTokenActionView {

    /**
     * Set through newInstance and kept in the saved instance state, so a fragment the system
     * recreates gets it back in onViewCreated.
     */
    lateinit var token: String

    companion object {
        private const val KEY_TOKEN = "token"
        fun newInstance(token: String) = PushNotificationTokenActionFragment().apply {
            setStyle(StyleIds.SheetDialog, StyleIds.SheetDialog)
            this.token = token
        }
    }

    //! View Model
    private val viewModel: PushNotificationTokenActionFragmentVM by aimViewModels()

    //|================================================================================================================|
    //!     Data Binding
    //|================================================================================================================|

    val binding: FragmentPushNotificationTokenActionBinding by FragmentViewBindingDelegate()

    override fun bindData(vm: ViewModel) {
        // The cast throws ClassCastException for any other view model type; after it, vm is
        // smart-cast for the binding assignments.
        vm as PushNotificationTokenActionFragmentVM
        binding.apply {
            viewModel = vm
            // Giving the binding the view lifecycle owner lets LiveData bound in the layout update
            // only while the view exists.
            lso = viewLifecycleOwner
        }
    }

    //|================================================================================================================|
    //!     Fragment(App) Lifecycle
    //|================================================================================================================|

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.fragment_push_notification_token_action, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved token replaces the one set by newInstance; with no saved state the existing
        // value is kept.
        savedInstanceState?.getString(KEY_TOKEN)?.let { token = it }

        // The view is registered before init so that anything init triggers can already call close
        // or copyToken; token must be set by this point, as reading an unset lateinit throws.
        viewModel.view = this
        viewModel.init(token)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard avoids reading an unset lateinit token, which would throw while the state is
        // being saved.
        if (::token.isInitialized) outState.putString(KEY_TOKEN, token)
    }

    override fun close() {
        dismiss()
    }

    override fun copyToken(token: String) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The fcm_token string is only the clip's label; the copied text is the token passed in.
        val clip = ClipData.newPlainText(viewModel.strings.fcm_token, token)
        clipboard.setPrimaryClip(clip)
        // requireContext throws if the fragment is no longer attached when this runs.
        Toast.makeText(requireContext(), viewModel.strings.token_copied, Toast.LENGTH_SHORT).show()
    }
}
