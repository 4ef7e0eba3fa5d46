/*
 * Contract a hosting context implements to hand feed fragments its PageIndexer.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubefeed

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerProvider {
    fun getPageIndexer(): PageIndexer
}
