/*
 * Lets the host context supply the fragment's PageIndexer.
 */
package com.renvolia.templateapp.view.fragment.news.newssearch

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerProvider {
    fun getPageIndexer(): PageIndexer
}
