/*
 * Drives the categories screen. init stores the onboarding flag and starts the child wearable view
 * model with the current view. It then copies the push notification config from TemplateAppCore,
 * records in NotificationRepo that the category setting screen was shown, and binds itself to the
 * view. Navigation clicks and onContinue only forward to the view as back press or next page. The
 * disposable handed over through acquire is held until the view is cleared.
 */
package com.renvolia.templateapp.viewmodel.activity.categories

import com.renvolia.framework.mvvvm.view.NavigationClickListener
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.notification.NotificationRepo
import disposable.Disposable
import app.station.WearableVM.StationChanger as StationChangeView
import app.viewmodel.ViewHolderViewModel
import app.station.WearableVM

class CategoriesActivityVM : ViewHolderViewModel<CategoriesActivityVM.CategoriesActivityView>() {

    /**
     * Set only by navigationClickListener.acquire; disposed and nulled in onViewCleared.
     */
    private var disposer: Disposable? = null

    var pushNotificationConfig: Startup.PushNotification? = null

    interface CategoriesActivityView : ViewHolderViewModel.ViewBinder, StationChangeView {
        fun onBackPressed()
        fun showNextPage()
    }

    var onBoarding = false
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    /**
     * Created on first read of wearableVM, which init triggers before binding the view.
     */
    private val wearableVmLazy: Lazy<WearableVM> = ChildAIMViewModelLazy(this, WearableVM::class)
    val wearableVM: WearableVM
        get() = wearableVmLazy.value

    fun init(onBoarding: Boolean) {
        this.onBoarding = onBoarding

        wearableVM.init(view)

        pushNotificationConfig = TemplateAppCore.pushNotificationConfig

        // Recorded on every init call, before the view binds, even if the user leaves without
        // continuing.
        NotificationRepo.setHaveShownCategorySettingScreen()

        // Bound last, so the view sees onBoarding, wearableVM and pushNotificationConfig already
        // set.
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        // After clearing, reads of navigationClickListener return null, so the view must handle a
        // missing listener.
        navigationClickListener = null
    }

    fun onContinue() {
        view?.showNextPage()
    }

    var navigationClickListener: NavigationClickListener? = object : NavigationClickListener {

        override fun acquire(disposer: Disposable) {
            this@CategoriesActivityVM.disposer = disposer
        }

        override fun onNavigationClick() {
            view?.onBackPressed()
        }
    }

    override fun onViewCleared() {
        super.onViewCleared()

        disposer?.dispose()
        disposer = null
    }
}
