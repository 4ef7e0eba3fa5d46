/*
 * Joins menu selection callbacks and Disposable acquisition into one view contract, restating both
 * inherited methods.
 */
package com.renvolia.templateapp.view.view

import disposable.Disposable
import disposable.DisposableAcquirer
import ku.MenuItemData
import menu.MenuItemListener

interface MenuItemView :
    MenuItemListener,
    DisposableAcquirer {

    override fun acquire(disposable: Disposable)

    override fun onMenuItemSelected(item: MenuItemData)
}
