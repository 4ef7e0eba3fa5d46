/*
 * Backs the notification category screen. init copies the push notification config from
 * TemplateAppCore and the topic list from NotificationRepo into public fields, then asks the view
 * to bind, and the view reads those fields back. The Disposable handed over through the callback's
 * acquire is held until onViewCleared disposes it. strings and style are lateinit, so they must be
 * assigned before the view reads them.
 */
package com.renvolia.templateapp.viewmodel.fragment.categories

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.view.view.NotificationCategoryCallback
import disposable.Disposable

class CategoriesFragmentVM : ViewHolderViewModel<CategoriesFragmentVM.CategoriesView>() {

    interface CategoriesView : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
    }

    private var disposable: Disposable? = null

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    var pushNotificationConfig: Startup.PushNotification? = null
    /**
     * This is null until init runs, and each init replaces the previous reference with the
     * repository's current list.
     */
    var notificationCategoryTopics: List<NotificationRepo.NotificationTopic>? = null

    var callback = object : NotificationCategoryCallback {
        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }

        override fun onCategorySelected(notificationTopic: NotificationRepo.NotificationTopic) {

        }
    }

    fun init(refresh: Boolean) {
        pushNotificationConfig = TemplateAppCore.pushNotificationConfig

        notificationCategoryTopics = NotificationRepo.notificationCategoryTopics

        view?.bindData(this)
    }

    /**
     * Disposing and then nulling releases whatever the callback acquired, and a repeated clear
     * does nothing.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }
}
