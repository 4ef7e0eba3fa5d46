/*
 * Hosts the settings screen and carries out the UI actions its view model asks for. On attach it
 * looks for a PageIndexerProvider, first in the parent fragment and then in the context.
 * onViewCreated registers itself as the view and passes that provider's PageIndexer, or null, to
 * the view model's init. Through the View interface the view model gets confirmation dialogs,
 * toasts, station switching, an app restart and the push notification token sheet. On each resume
 * it returns to the default station when the current one needs a login the user lacks.
 */
package com.renvolia.templateapp.view.fragment.settings

import androidx.lifecycle.ViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import app.databinding.SettingsFragmentBinding as FragmentSettingsBinding
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.view.activity.TAActivity
import com.renvolia.templateapp.viewmodel.fragment.settings.SettingsFragmentVM
import logging.Logger

class SettingsFragment : HiltSettingsFragment(LayoutIds.fragment_settings), SettingsFragmentVM.View {

    //! Private Main
    private var host: PageIndexerProvider? = null

    //! View Model
    private val viewModel: SettingsFragmentVM by aimViewModels()

    //|================================================================================================================|
    //!     Data Binding
    //|================================================================================================================|

    private val binding: FragmentSettingsBinding by FragmentViewBindingDelegate()

    override fun bindData(vm: ViewModel) {
        vm as SettingsFragmentVM
        binding.viewModel = vm
    }

    //|================================================================================================================|
    //!     Fragment(App) Lifecycle
    //|================================================================================================================|

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Example: a parent fragment that is not a provider lands in the inner catch and the
        // context is tried instead; if that cast fails too, the outer catch logs it and host stays
        // null, so init later receives null.
        try {
            // The parent fragment is the preferred host; the context is used when there is none or it doesn't qualify
            host = parentFragment?.let {
                try {
                    it as PageIndexerProvider
                } catch (e: ClassCastException) {
                    context as PageIndexerProvider
                }
            } ?: (context as PageIndexerProvider)
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName } must implement ${PageIndexerProvider::class.java.simpleName }")
        }
    }

    override fun onResume() {
        super.onResume()

        // A null isLoggedIn value does not equal false, so an unknown login state never triggers
        // the switch.
        if (viewModel.isLoginRequiredForCurrentStation() && viewModel.isLoggedIn.value == false) {
            viewModel.switchToDefaultStation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.view = this
        // host is null when onAttach found no provider.
        viewModel.init(host?.getPageIndexer())
    }

    //|================================================================================================================|
    //!     SettingsViewModel Interface
    //|================================================================================================================|

    override fun deleteAreYouSure(title: String, message: String, yes: String, no: String, callback: (delete: Boolean) -> Unit) {
        // With no context no dialog appears, and dismissing the dialog without pressing a button
        // leaves the callback uninvoked.
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes) { _, _ -> callback.invoke(true) }
                .setNegativeButton(no) { _, _ -> callback.invoke(false) }
                .show()
        }
    }

    override fun toast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun switchStation(stationId: String, showChangeStationDialog: Boolean) {
        // Under any other activity this does nothing.
        if (requireActivity() is TAActivity)
            (requireActivity() as TAActivity).showStationChangePage(stationId, showChangeStationDialog, null)
    }

    override fun restartApp() {
        // NEW_TASK with CLEAR_TASK starts the launch activity in a fresh task, and finishAffinity
        // then closes this activity and those below it with the same affinity; with no context or
        // no launch intent nothing happens.
        context?.let { ctx ->
            ctx.packageManager.getLaunchIntentForPackage(ctx.applicationContext.packageName)?.let { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                ctx.startActivity(intent)
                activity?.let { ActivityCompat.finishAffinity(it) }
            }
        }
    }

    override fun showPushNotificationToken(token: String) {
        // The child fragment manager makes this fragment own the sheet; the class name serves as
        // its tag.
        PushNotificationTokenActionFragment.newInstance(token).show(childFragmentManager, PushNotificationTokenActionFragment::class.simpleName)
    }

}
