@file:JvmName("CategoriesBindingKt")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.renvolia.templateapp.model.notification.NotificationRepo
import disposable.Disposable
import app.category.CategoriesAdapter

/** [com.renvolia.templateapp.view.view.CategoriesRecyclerView] - Binding adapters */
// ------------------------------------------------------------

@BindingAdapter(
    "topics",
    "lifecycleOwner",
    "callback",
    requireAll = true
)
fun CategoriesRecyclerView.setAreas(
    topics: List<NotificationRepo.NotificationTopic>?,
    lifecycleOwner: LifecycleOwner?,
    callback: NotificationCategoryCallback?
) {
    // Without a lifecycle owner no adapter is set. Null topics bind as an empty list.
    if (lifecycleOwner == null) return

    CategoriesAdapter(context, lifecycleOwner, topics ?: emptyList(), callback).also {
        this.adapter = it

        // Inside also, cleanUp resolves to the adapter, so disposal cleans up the adapter that was
        // just created.
        callback?.acquire(object : Disposable {
            override fun dispose() {
                cleanUp()
            }
        })
    }
}

// ------------------------------------------------------------
