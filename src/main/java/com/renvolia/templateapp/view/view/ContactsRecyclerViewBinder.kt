/*
 * Binds contacts, optional bottom padding and cleanup to a ContactsRecyclerView. The adapter is
 * set only when a lifecycle owner is given, while the padding and the disposable handed to the
 * callback are applied either way.
 */
@file:JvmName("ContactsRecyclerViewBinder")

package com.renvolia.templateapp.view.view

import androidx.lifecycle.LifecycleOwner
import com.renvolia.templateapp.DimenRes
import com.renvolia.templateapp.model.contacts.Contact
import contacts.ContactsAdapter
import disposable.Disposable
import mathutil.MathUtils

fun ContactsRecyclerView.setContacts(
    list: List<Contact>?,
    lifecycleOwner: LifecycleOwner?,
    callback: ContactSelectionCallback?,
    addPlayBarPadding: Boolean
){
    // Without an owner no adapter is set at all; a null list becomes an empty one.
    lifecycleOwner?.let { lifecycleOwnerNonNull ->
        // ADAPTER
        setLorraTecAdapter(
            adapter = ContactsAdapter(
                context = context,
                lifecycleOwner = lifecycleOwnerNonNull,
                adapterList = list ?: listOf(),
                contactSelectionCallback = callback)
        )
    }

    // PLAY BAR PADDING
    if (addPlayBarPadding) {
        val pb = context.resources.getDimension(DimenRes.play_bar_height)
        // Only the bottom padding changes: it becomes the play bar height in pixels, rounded to an
        // int.
        setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            with(MathUtils) { pb.roundToInt() })
        // Rows can draw in the padded area instead of being clipped at it.
        clipToPadding = false
        clipChildren = false
    }

    // CALLBACK
    callback?.acquire(object: Disposable{
        override fun dispose() { cleanUp() }
    })
}
