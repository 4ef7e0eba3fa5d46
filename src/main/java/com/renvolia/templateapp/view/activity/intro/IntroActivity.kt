/*
 * Startup screen that sets up its layout binding and view model, then lets the view model drive
 * what happens next. onCreate makes itself the view model's view and passes in the app session,
 * core, player, version name and code, and any notification data built from the launch intent's
 * extras. The view model calls back through the View2 methods. parsePotentialDeepLink parses the
 * launch intent for a deep link and runs the callback once parsing completes. proceedToNextPage
 * hands control to the startup page flow.
 */
package com.renvolia.templateapp.view.activity.intro

import androidx.lifecycle.ViewModel
import android.os.Bundle

import activity.NoRestartCheckActivity

import app.appinfo.PackageInfos
import app.databinding.ActivityIntroBinding

import com.renvolia.framework.core.Core
import com.renvolia.framework.mvvvm.ActivityViewBindingDelegate
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.App
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.ActivityAIMViewModelLazy
import com.renvolia.templateapp.model.deeplink.DeepLinkManager
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.model.startup.StartupPageFlow
import com.renvolia.templateapp.viewmodel.activity.intro.IntroActivityVM

open class IntroActivity : NoRestartCheckActivity(), IntroActivityVM.View2 {

    /********************************/
    /*    Convenience Variables     */
    /********************************/
    private val bindingDelegate = ActivityViewBindingDelegate<ActivityIntroBinding>(LayoutIds.activity_intro)
    val binding: ActivityIntroBinding by bindingDelegate

    /********************************/
    /*    Init Variables            */
    /********************************/
    private val viewModelLazy = ActivityAIMViewModelLazy(this, IntroActivityVM::class, null) {
        defaultViewModelProviderFactory
    }
    /**
     * Read through the lazy on every access; the lazy is built with this activity and its default
     * factory.
     */
    private val viewModel: IntroActivityVM get() = viewModelLazy.value

    /********************************/
    /*    Primary Methods be        */
    /********************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before init runs, so the view model already holds its view when init starts.
        viewModel.view = this
        // notificationData is null when the intent has no extras; otherwise NotificationRepo's
        // extension converts the extras bundle.
        viewModel.init(
            appSession = App.instance, core = Core, player = Player,
            versionName = PackageInfos.getVersionName(this), versionCode = PackageInfos.getVersionCode(this),
            notificationData = intent.extras?.let { with(NotificationRepo) { it.toPendingNotificationData() } }
        )
    }


    override fun onResume() {
        super.onResume()
    }

    /********************************/
    /*    Init/Convenience Methods  */
    /********************************/
    private class DeepLinkCompletionAdapter(private val callback: () -> Unit) : DeepLinkManager.DeepLinkCallback {
        /**
         * The success flag is dropped, so the callback runs after a successful parse and after a
         * failed one.
         */
        override fun onComplete(success: Boolean) = callback()
    }

    /********************************/
    /*    Override Methods          */
    /********************************/
    override fun parsePotentialDeepLink(callback: () -> Unit) {
        DeepLinkManager.parsePotentialDeeplink(this, intent, DeepLinkCompletionAdapter(callback))
    }

    override fun proceedToNextPage() {
        StartupPageFlow.proceedToNextPage(this)
    }
    /********************************/
    /*    Incl'd Binding Methods    */
    /********************************/
    override fun bindData(vm: ViewModel) = binding.run {
        // Assigns the binding's viewModel, since the activity's own property is read-only; passing
        // any other ViewModel type throws ClassCastException.
        viewModel = vm as IntroActivityVM
    }

}
