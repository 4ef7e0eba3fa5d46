package com.renvolia.templateapp.view.view

import androidx.lifecycle.LifecycleOwner
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.utils.PageRouter
import disposable.Disposable
import menu.MenuAdapter
import app.home.feature.MenuItem

fun DrawerRecyclerView.setMenuItems(
        items: ArrayList<MenuItem>?,
        owner: LifecycleOwner?,
        menuItemView: MenuItemView?,
        pageRouter: PageRouter?
) {
    // Without an owner nothing is bound. Null items bind an empty menu.
    if (owner != null) {
        val drawerAdapter = MenuAdapter(
                context,
                owner,
                items ?: arrayListOf(),
                TemplateAppCore.currentStationStyle,
                TemplateAppCore.currentStationMenuLayout,
                pageRouter,
                menuItemView
        )

        setDrawerAdapter(drawerAdapter)

        // The drawer is cleaned up when menuItemView disposes its resources. With no menuItemView,
        // no cleanup is registered.
        menuItemView?.acquire(object : Disposable {
            override fun dispose() {
                cleanUp()
            }
        })
    }
}
