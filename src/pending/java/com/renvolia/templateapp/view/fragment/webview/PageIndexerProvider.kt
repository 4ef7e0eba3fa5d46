package com.renvolia.templateapp.view.fragment.webview

import com.renvolia.templateapp.utils.PageIndexer

/**
 * Supplies a PageIndexer.
 */
interface PageIndexerProvider {
    val pageIndexer: PageIndexer
}
