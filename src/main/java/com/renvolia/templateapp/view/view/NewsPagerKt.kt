@file:JvmName("NewsPagerKt")

package com.renvolia.templateapp.view.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.renvolia.framework.utils.extensions.findFragmentAtPosition
import com.renvolia.framework.utils.extensions.recyclerView
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import disposable.Disposable
import newspager.NewsPagerAdapter

/**
 * Post navigation event for the current page change
 */
private fun ViewPager2.postNavigationEvent(fragmentManager: FragmentManager, position: Int) {
    // Posting defers the lookup until after the pager has laid out. Without it, the fragment for a
    // newly selected page may not exist yet, and no analytics event would be sent.
    post { sendNavigationEvent(fragmentManager, position) }
}

/**
 * Send navigation event for the current page change
 */
private fun ViewPager2.sendNavigationEvent(fragmentManager: FragmentManager, position: Int) {
    // get reference to current Fragment at position in ViewPager
    val fragment: Fragment? = findFragmentAtPosition(fragmentManager, position)
    // post analytics event about current page change
    fragment?.run { AnalyticsRepo.sendNavigationEventFor(this) }
}

/**
 * Restore the pager to a previously scrolled position
 */
private fun ViewPager2.restorePagerPosition(
    position: Int?,
    hostFragment: Fragment,
    pageChangeCallback: ViewPager2.OnPageChangeCallback
) {
    // move the pager to the start index
    setCurrentItem(position ?: 0, false)
    // send navigation event about the current page
    postNavigationEvent(hostFragment.childFragmentManager, position ?: 0)
    // register the callback
    registerOnPageChangeCallback(pageChangeCallback)
}

/**
 * Set up the [ViewPager2] pager with the [NewsItem]
 * objects to display
 */
fun ViewPager2.setNewsItems(
    feature: Startup.Station.Feature?,
    feed: Startup.Station.Feed?,
    newsItems: List<NewsItem>?,
    startIdx: Int?,
    hostFragment: Fragment?,
    callback: DisposableSource?
) {
    // All three of feature, feed and hostFragment must be non-null. Inside the block, `this` is
    // hostFragment, so the adapter and childFragmentManager belong to the host fragment.
    feature?.apply { feed?.apply { hostFragment?.apply {
        // data can be null so setup accordingly
        val newsItems = newsItems ?: listOf()
        // scrolling should only be enabled for multiple items
        isUserInputEnabled = newsItems.size > 1
        // create the adapter and assign it to the pager
        val newsFeedPagerAdapter = NewsPagerAdapter(this, feature, feed, newsItems)
        // The adapter must be set before the posted restore runs, otherwise setCurrentItem would
        // have no pages to move to.
        adapter = newsFeedPagerAdapter
        // build our callback here so we can remove later
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // This callback is only registered inside restorePagerPosition, after the initial item
            // is set, so the programmatic jump does not send a duplicate navigation event.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // post the navigation event for the selected page
                postNavigationEvent(childFragmentManager, position)
            }
        }
        // restore the start position once the pager has been laid out
        post { restorePagerPosition(startIdx, this, pageChangeCallback) }
        // restrict the inner recycler to a single scroll direction
        enforceSingleScrollDirection(this@setNewsItems.recyclerView)
        // handle cleanup
        callback?.acquire(object : Disposable {
            // The order matters: the adapter's stored data is cleared before it is detached, and
            // the callback is removed so it stops referencing the host fragment.
            override fun dispose() {
                // removed stored data
                newsFeedPagerAdapter.cleanUp()
                // remove adapter
                adapter = null
                // remove page change callback
                unregisterOnPageChangeCallback(pageChangeCallback)
            }
        })
    }}}
}
