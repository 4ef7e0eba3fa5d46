package com.renvolia.templateapp.view.view

import action.model.ActionItem
import action.model.ImageTitleInfo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.view.adapter.social.SocialItemsAdapter
import disposable.Disposable
import disposable.DisposableAcquirer

/**
 * Handles social item actions and owns the disposables that detach the list observers.
 */
interface SocialItemsListener : SocialItemsAdapter.SocialItemActionListener, DisposableAcquirer {
    override fun acquire(disposable: Disposable)

    override fun displayBottomActionSheet(info: ImageTitleInfo, items: List<ActionItem>)

    override fun onSocialItemSelected(item: SocialItem)

    override fun shareSocialItem(item: SocialItem)
}
