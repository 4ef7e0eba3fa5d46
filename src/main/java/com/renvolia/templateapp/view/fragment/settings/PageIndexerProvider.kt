/*
 * Supplies a PageIndexer to the settings fragment that attaches to an implementer.
 */
package com.renvolia.templateapp.view.fragment.settings

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerProvider {
    fun getPageIndexer(): PageIndexer
}
