/*
 * Lets a host hand a PageIndexer to the child fragments it contains.
 */
package com.renvolia.templateapp.view.fragment.youtube

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerProvider {
    fun getPageIndexer(): PageIndexer
}
