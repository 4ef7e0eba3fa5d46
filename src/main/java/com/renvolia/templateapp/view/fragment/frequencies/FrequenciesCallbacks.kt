/*
 * Lets a host give the frequencies fragment a page indexer, which may be null.
 */
package com.renvolia.templateapp.view.fragment.frequencies

import com.renvolia.templateapp.utils.PageIndexer

interface FrequenciesCallbacks {
    fun getPageIndexer() : PageIndexer?
}
