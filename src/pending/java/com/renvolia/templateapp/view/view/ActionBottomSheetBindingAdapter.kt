@file:JvmName("ActionBottomSheetBindingAdapter")

package com.renvolia.templateapp.view.view

import action.model.ActionItem
import actionsheet.ActionSheetAdapter
import androidx.lifecycle.LifecycleOwner
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.TemplateAppCore

fun ActionBottomSheetRecyclerView.setActions(
        items: List<ActionItem>?,
        owner: LifecycleOwner?,
        listener: ActionSheetAdapter.ActionListener?
) {
    // With no owner the current adapter is left unchanged. Null items clear it by passing a null
    // adapter.
    if (owner != null) {
        val adapter = if (items != null) {
            ActionSheetAdapter(
                    TemplateAppCore.currentStationStyle,
                    owner,
                    TemplateAppCore.getPrimaryColor()?.toColor(),
                    items,
                    listener
            )
        } else {
            null
        }

        setVeltaRioAdapter(adapter)
    }
}
