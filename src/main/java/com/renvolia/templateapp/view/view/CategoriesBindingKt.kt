/*
 * Binds a topic list, lifecycle owner and callback onto a categories list: it builds a
 * CategoriesAdapter, installs it, and hands the callback a disposable whose disposal calls the
 * list's cleanUp.
 */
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
    // Without a lifecycle owner no adapter is built and the list keeps whatever it had; a null
    // topic list becomes an empty one.
    if (lifecycleOwner == null) return

    CategoriesAdapter(context, lifecycleOwner, topics ?: emptyList(), callback).also {
        setAdapter(it)

        // cleanUp is the list's own, which cleans up the adapter set above, so disposal releases
        // it.
        callback?.acquire(object : Disposable {
            override fun dispose() {
                cleanUp()
            }
        })
    }
}

// ------------------------------------------------------------
