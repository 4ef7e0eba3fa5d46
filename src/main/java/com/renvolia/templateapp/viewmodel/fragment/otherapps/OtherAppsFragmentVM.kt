/*
 * Backs a screen that lists the station's other apps. init takes the first OTHER_APPS feature from
 * TemplateAppCore, reports it to the page indexer and exposes its apps list before binding the
 * view. When the user selects an app through callback, the current activity launches that package.
 * If that throws, it opens the app's store URL instead. Both failures are logged and go no
 * further. The Disposable handed to acquire is disposed when the view is cleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.otherapps

import android.content.Intent
import android.net.Uri
import app.context2.ActivityLifecycleTracker
import disposable.Disposable
import logging.Logger
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.OtherAppsListener

class OtherAppsFragmentVM : ViewHolderViewModel<OtherAppsFragmentVM.View>() {

    interface View : ViewHolderViewModel.ViewBinder {}

    var otherApps: ArrayList<Startup.Station.App>? = null
    private var disposable: Disposable? = null

    lateinit var style: Styles.Style

    val callback = object : OtherAppsListener {
        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }

        override fun onAppSelected(app: Startup.Station.App) {
            val currentActivity = ActivityLifecycleTracker.currentActivity
            // With no tracked activity, a selection does nothing.
            if (currentActivity != null) {
                try {
                    val packageManager = currentActivity.packageManager
                    val androidPackageId = app.androidPackageId
                    // Any exception from resolving or starting the launch intent is caught below
                    // and sends the user to the store page.
                    currentActivity.startActivity(
                        packageManager.getLaunchIntentForPackage(androidPackageId ?: "")
                    )
                } catch (e: Exception) {
                    Logger.i(currentActivity, e, "Could not find app (" + app.androidPackageId + ") on device")
                    // App not installed, open its store page instead
                    try {
                        // The store URL is parsed as given. A failure here is only logged, so the
                        // selection then ends silently.
                        currentActivity.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(app.googlePlayUrl))
                        )
                    } catch (e1: Exception) {
                        Logger.w(currentActivity, e1, "Could not open play store for app " + app.androidPackageId)
                    }
                }
            }
        }
    }

    fun init(indexer: PageIndexer?) {
        val features =
            TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.OTHER_APPS)
        // first() throws NoSuchElementException when no OTHER_APPS feature exists, so init needs
        // at least one.
        val feature = features.first()

        indexer?.setPageAndNotifyListeners(PageIndexer.Page.OTHER_APPS, feature)

        otherApps = feature.apps

        view?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // The listener's Disposable is tied to the view's lifetime and released here.
        disposable?.dispose()
        disposable = null
    }

}
