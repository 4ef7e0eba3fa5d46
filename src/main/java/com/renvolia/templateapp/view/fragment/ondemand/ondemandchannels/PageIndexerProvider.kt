/*
 * Implemented by a host that supplies a possibly null PageIndexer.
 */
package com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerProvider {
    fun getPageIndexer(): PageIndexer?
}
