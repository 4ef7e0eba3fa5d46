/*
 * Contract that NewsFragment casts its parent fragment or attach context to when it looks for a
 * page indexer.
 */
package com.renvolia.templateapp.view.fragment.news

import com.renvolia.templateapp.utils.PageIndexer

/**
 * Supplies the page indexer to the news fragment from its parent fragment or host.
 */
interface PageIndexerProvider {
    fun getPageIndexer(): PageIndexer
}
