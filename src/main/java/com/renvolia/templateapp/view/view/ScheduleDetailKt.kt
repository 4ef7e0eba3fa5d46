/*
 * Fills a schedule view pager with a day's episodes and jumps to a start page. Nothing is bound
 * unless a current fragment is tracked, and that fragment is the adapter's lifecycle owner. The
 * callback's disposable cleans up the adapter and detaches it from the pager.
 */
@file:JvmName("ScheduleDetailKt")

package com.renvolia.templateapp.view.view

import androidx.viewpager2.widget.ViewPager2
import app.context2.ActivityLifecycleTracker
import app.schedule.SchedulePagerAdapter
import com.renvolia.framework.utils.extensions.recyclerView
import com.renvolia.templateapp.core.schedule.Episode
import disposable.Disposable

private fun scrollToItem(pager: ViewPager2, index: Int?) {
    // A null index opens the first page, and false skips the scroll animation.
    pager.setCurrentItem(index ?: 0, false)
}

fun ViewPager2.setScheduleDetailItems(
    scheduleDetailItems: List<Episode>?,
    startIdx: Int?,
    dayOfTheYear: Int?,
    callback: ScheduleDetailCallback?
) {
    val lifecycleOwner = ActivityLifecycleTracker.currentFragment
    if (lifecycleOwner != null) {
        val adapter =
            SchedulePagerAdapter(
                lifecycleOwner,
                dayOfTheYear ?: 0,
                scheduleDetailItems ?: emptyList()
            )
        this.adapter = adapter
        callback?.acquire(object : Disposable {
            override fun dispose() {
                adapter.cleanUp()
                this@setScheduleDetailItems.adapter = null
            }
        })
        // Posting defers the jump until the queued work after the adapter change has run.
        post { scrollToItem(this, startIdx) }
        enforceSingleScrollDirection(this.recyclerView)
    }
}
