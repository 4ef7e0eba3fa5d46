/*
 * Contract for a host that supplies a PageIndexer to detail pager screens.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubedetailpager

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerProvider {
    fun getPageIndexer(): PageIndexer
}
