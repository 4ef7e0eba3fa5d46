/*
 * Supplies a PageIndexer; NewsDetailPagerFragment expects the context it attaches to to implement
 * this.
 */
package com.renvolia.templateapp.view.fragment.news.newsdetail

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerProvider {
    fun getPageIndexer(): PageIndexer
}
