/*
 * Lets the hosting context supply the page indexer the news feed uses.
 */
package com.renvolia.templateapp.view.fragment.news.newsfeed

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerProvider {
	fun getPageIndexer(): PageIndexer?
}
