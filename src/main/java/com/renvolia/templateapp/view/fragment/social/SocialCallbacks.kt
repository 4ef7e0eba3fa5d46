/*
 * Lists what the social fragment needs from its host: a PageIndexer, sharing content and showing a
 * bottom action sheet.
 */
package com.renvolia.templateapp.view.fragment.social

import action.model.ActionItem
import action.model.ImageTitleInfo
import app.share2.ShareContent
import com.renvolia.templateapp.utils.PageIndexer

interface SocialCallbacks {

    fun getPageIndexer(): PageIndexer?

    fun share(shareTrack: ShareContent)

    fun displayBottomActionSheet(
        metadata: ImageTitleInfo,
        actions: List<ActionItem>
    )

}
