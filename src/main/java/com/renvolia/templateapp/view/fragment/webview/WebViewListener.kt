/*
 * Callbacks a WebViewFragment host implements: phone calls, sharing content, and supplying the
 * PageIndexer.
 */
package com.renvolia.templateapp.view.fragment.webview

import app.share2.PhoneActions
import app.share2.ShareContent
import com.renvolia.templateapp.utils.PageIndexer

interface WebViewListener {
    fun call(telephone: PhoneActions)
    fun getPageIndexer(): PageIndexer
    fun share(shareWebsite: ShareContent)
}
