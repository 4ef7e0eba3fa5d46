/*
 * Joins the category adapter's selection listener with a disposable acquirer, so one object
 * receives chosen notification topics and cleanup handles.
 */
package com.renvolia.templateapp.view.view

import com.renvolia.templateapp.model.notification.NotificationRepo
import disposable.Disposable
import disposable.DisposableAcquirer
import app.category.CategoriesAdapter

interface NotificationCategoryCallback : CategoriesAdapter.CategorySelectionListener, DisposableAcquirer {
    override fun acquire(disposable: Disposable)
    override fun onCategorySelected(topic: NotificationRepo.NotificationTopic)
}
