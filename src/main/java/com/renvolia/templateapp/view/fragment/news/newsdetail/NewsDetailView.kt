/*
 * Calls a news detail page must answer: opening a URL in a web view page or an external browser,
 * sharing, calling, full-screen and orientation changes, showing a bottom action sheet, and
 * supplying a PageIndexer. Through DetailFragmentChecker, it also inherits the current-fragment
 * check.
 */
package com.renvolia.templateapp.view.fragment.news.newsdetail

import action.model.ActionItem
import action.model.ImageTitleInfo
import app.share2.PhoneActions
import app.share2.ShareContent
import com.renvolia.templateapp.utils.PageIndexer

interface NewsDetailView: DetailFragmentChecker {
    fun showWebViewPage(url: String, title: String?)
    fun showInExternalBrowser(url: String)
    fun share(shareContent: ShareContent)
    fun call(phoneActions: PhoneActions)
    fun onFullScreen(fullScreen: Boolean)
    fun setOrientationLandscape()
    fun setOrientationPortrait()
    fun displayBottomActionSheet(imageTitleInfo: ImageTitleInfo, actionItems: List<ActionItem>)
    fun getPageIndexer(): PageIndexer
}
