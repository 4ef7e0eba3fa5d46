/*
 * Lets a caller ask whether a detail fragment is current; the default answers true.
 */
package com.renvolia.templateapp.view.fragment.news.newsdetail

interface DetailFragmentChecker {
    fun isCurrentDetailFragment(fragment: NewsDetailFragment): Boolean = true
}
