/*
 * Declares a single method through which an implementer supplies a PageIndexer.
 */
package com.renvolia.templateapp.view.fragment.webview

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerProvider {
    fun getPageIndexer(): PageIndexer
}
