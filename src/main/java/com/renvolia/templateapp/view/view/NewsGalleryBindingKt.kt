/*
 * Sets up a ViewPager2 as a news gallery: setNewsGalleryItems installs a NewsGalleryAdapter, fades
 * pages by scroll offset, restores the start page and reports a navigation event for each page
 * that becomes selected. Navigation events are posted so the fragment at the position is looked up
 * after the pager has laid out. The caller's registrar receives a disposable that releases the
 * adapter and the page callback.
 */
@file:JvmName("NewsGalleryBindingKt")

package com.renvolia.templateapp.view.view

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.renvolia.framework.feed.rss.MediaGroupItem
import com.renvolia.framework.utils.extensions.findFragmentAtPosition
import com.renvolia.framework.utils.extensions.recyclerView
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.startup.Startup
import disposable.Disposable
import kotlin.math.abs
import newsgallery.NewsGalleryAdapter

/** News Gallery - Binding adapters */
// ------------------------------------------------------------

private fun postNavigationEvent(pager: ViewPager2, fm: FragmentManager, position: Int) {
    pager.post { sendNavigationEvent(pager, fm, position) }
}

private fun sendNavigationEvent(viewPager: ViewPager2, fm: FragmentManager, position: Int) {
    // No event is sent when no fragment is found at the position.
    viewPager.findFragmentAtPosition(fm, position)?.run {
        AnalyticsRepo.sendNavigationEventFor(this)
    }
}

private fun restoreGalleryPage(
    viewPager: ViewPager2,
    index: Int?,
    fragment: Fragment,
    onPageChangeCallback: ViewPager2.OnPageChangeCallback
) {
    // A null start index falls back to page 0. The page callback is registered only after this
    // jump, so the restore reports its one event itself instead of through onPageSelected.
    viewPager.setCurrentItem(index ?: 0, false)
    postNavigationEvent(viewPager, fragment.childFragmentManager, index ?: 0)
    viewPager.registerOnPageChangeCallback(onPageChangeCallback)
}

/**
 * The page's opacity follows its position, so it is opaque when settled and fades towards
 * transparent as it moves one page away.
 */
private fun fadeInPage(page: View, f: Float) {
    page.visibility = View.VISIBLE
    // Example: offset 0 gives alpha 1, 0.4 gives 0.6, and -1.5 is capped at 1 to give 0.
    page.alpha = 1f - abs(f).coerceAtMost(1f)
}

@BindingAdapter("currentIdx")
fun ViewPager2.setCurrentIdx(currentIdx: Int?) {
    currentIdx?.run { setCurrentItem(this, true) }
}

@BindingAdapter(
    "feature",
    "feed",
    "newsItemId",
    "items",
    "startIdx",
    "fragment",
    "callback",
    requireAll = true
)
fun ViewPager2.setNewsGalleryItems(
    feature: Startup.Station.Feature?,
    feed: Startup.Station.Feed?,
    newsItemId: String?,
    galleryItems: List<MediaGroupItem>?,
    startIdx: Int?,
    fragment: Fragment?,
    callback: TracksDisposableRegistrar?
) {
    // A missing feature, feed or fragment leaves the pager untouched; swiping is enabled only with
    // two or more items.
    if (feature == null || feed == null || fragment == null) return

    val items = galleryItems ?: emptyList()
    isUserInputEnabled = items.size > 1

    val adapter = NewsGalleryAdapter(fragment, feature, feed, newsItemId, items)
    this.adapter = adapter

    val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            postNavigationEvent(this@setNewsGalleryItems, fragment.childFragmentManager, position)
        }
    }
    // Posted so the start page is chosen after the new adapter is attached.
    post { restoreGalleryPage(this, startIdx, fragment, onPageChangeCallback) }
    enforceSingleScrollDirection(recyclerView)
    setPageTransformer { page, position -> fadeInPage(page, position) }

    callback?.acquire(object : Disposable {
        override fun dispose() {
            adapter.cleanUp()
            this@setNewsGalleryItems.adapter = null
            unregisterOnPageChangeCallback(onPageChangeCallback)
        }
    })
}

// ------------------------------------------------------------
