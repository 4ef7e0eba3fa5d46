/*
 * Binds YouTube items to a view pager and sends an analytics navigation event for each page that
 * becomes current. A posted step jumps to the start index, reports that page and only then
 * registers a page-change callback that posts a report for each later selection. A report is
 * skipped when no fragment is found at that position in the host's child manager. The callback's
 * disposable cleans up the adapter, detaches it and unregisters the page listener.
 */
@file:JvmName("YouTubeItemsKt")

package com.renvolia.templateapp.view.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import youtube.YouTubePagerAdapter
import com.renvolia.framework.utils.extensions.findFragmentAtPosition
import com.renvolia.framework.utils.extensions.recyclerView
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem
import disposable.Disposable

/**
 * Posting defers the fragment lookup until after the pending page change has been processed.
 */
private fun postSendNavigationEvent(pager: ViewPager2, fm: FragmentManager, position: Int) {
    pager.post {
        sendNavigationEvent(pager, fm, position)
    }
}

private fun sendNavigationEvent(viewPager: ViewPager2, fm: FragmentManager, position: Int) {
    viewPager.findFragmentAtPosition(fm, position)?.run {
        AnalyticsRepo.sendNavigationEventFor(this)
    }
}

private fun initYouTubePager(
    viewPager: ViewPager2,
    position: Int?,
    fragment: Fragment,
    onPageChangeCallback: ViewPager2.OnPageChangeCallback
) {
    viewPager.setCurrentItem(position ?: 0, false)
    postSendNavigationEvent(viewPager, fragment.childFragmentManager, position ?: 0)
    // Registering after the jump keeps the start page from being reported a second time through
    // onPageSelected.
    viewPager.registerOnPageChangeCallback(onPageChangeCallback)
}

fun ViewPager2.setYouTubeItems(
    feature: Startup.Station.Feature?,
    feed: Startup.Station.Feed?,
    youTubeItems: List<YouTubeItem>?,
    startIdx: Int?,
    fragment: Fragment?,
    callback: YouTubeDisposableRegistrar?
) {
    if (feature == null || feed == null || fragment == null) return
    val items = youTubeItems ?: emptyList()
    // Swiping is allowed only with two or more items; with one item or none it is locked.
    this.isUserInputEnabled = items.size > 1
    val adapter = YouTubePagerAdapter(fragment, feature, feed, items)
    this.adapter = adapter
    val onPageChange = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            postSendNavigationEvent(this@setYouTubeItems, fragment.childFragmentManager, position)
        }
    }
    post {
        initYouTubePager(this, startIdx, fragment, onPageChange)
    }
    enforceSingleScrollDirection(this.recyclerView)
    callback?.acquire(object : Disposable {
        override fun dispose() {
            adapter.cleanUp()
            this@setYouTubeItems.adapter = null
            this@setYouTubeItems.unregisterOnPageChangeCallback(onPageChange)
        }
    })
}
