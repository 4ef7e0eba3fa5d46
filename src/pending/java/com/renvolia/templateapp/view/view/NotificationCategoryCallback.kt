package com.renvolia.templateapp.view.view

import com.renvolia.templateapp.model.notification.NotificationRepo
import disposable.Disposable
import disposable.DisposableAcquirer
import notificationcategories.CategoriesAdapter

/**
 * Receives notification topic selections and collects teardown work for the category list.
 */
interface NotificationCategoryCallback : CategoriesAdapter.CategoryListener, DisposableAcquirer {
    override fun acquire(disposable: Disposable)
    override fun onCategorySelected(topic: NotificationRepo.NotificationTopic)
}
