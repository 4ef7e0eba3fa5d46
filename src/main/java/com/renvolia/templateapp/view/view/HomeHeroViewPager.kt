/*
 * Binds a LiveData list of hero slides to a ViewPager2 through a HeroAdapter. Swiping is enabled
 * only when there is more than one slide. An observer that is not tied to a lifecycle pushes list
 * changes into the adapter, and a coroutine advances the pager on each tick of the adapter's
 * ticker channel. A Disposable handed to the callbacks removes the observer, cleans up the adapter
 * and detaches it.
 */
package com.renvolia.templateapp.view.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.hero.diff.HeroAdapter
import app.viewmodel.LiveDataHolder
import com.renvolia.templateapp.core.startup.Startup.Station.Feature.HeroSlide
import disposable.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("unused")
fun ViewPager2.setHeroSlides(slides: LiveDataHolder<List<HeroSlide>>?, callbacks: HeroCallbacksListener?, lifecycleOwner: LifecycleOwner?) {

    // Without a lifecycle owner, no adapter is set and nothing is observed.
    if (lifecycleOwner == null) return

    // A missing holder or value gives an empty list, which also disables swiping.
    val slideList: List<HeroSlide> = slides?.data?.value ?: listOf()
    isUserInputEnabled = slideList.size > 1

    val adapter = HeroAdapter(lifecycleOwner, slideList, callbacks)
    val slidesObserver = Observer<List<HeroSlide>> { newSlides ->
        isUserInputEnabled = newSlides.size > 1
        adapter.updateList(newSlides)
    }
    // observeForever is not bound to lifecycleOwner, so the Disposable below is what removes this
    // observer.
    slides?.data?.observeForever(slidesObserver)
    this.adapter=adapter

    startSlideScrollTimer(this, adapter)

    // dispose of this view pagers adapter and observers
    callbacks?.acquire(object : Disposable {
        override fun dispose() {
            slides?.data?.removeObserver(slidesObserver)
            adapter.cleanUp()
            this@setHeroSlides.adapter = null
        }
    })
}

// moves the pager on by one slide on every tick while there is more than one slide
private fun startSlideScrollTimer(pager: ViewPager2, adapter: HeroAdapter) {
    val tickerChannel = adapter.tickerChannel
    // If the adapter already has an open ticker channel, a second scrolling coroutine is not
    // started.
    if (tickerChannel != null && !tickerChannel.isClosedForReceive) return

    val channel = adapter.createTickerChannel()
    CoroutineScope(Dispatchers.Main).launch {
        // The loop runs on the main dispatcher and ends only when the channel is closed.
        for (tick in channel) {
            if (adapter.heroSlides.size > 1) {
                // The page wraps around: with itemCount 3 and currentItem 2, the next item is (2 +
                // 1) % 3 = 0.
                pager.currentItem = (pager.currentItem + 1) % adapter.itemCount
            }
        }
    }
}
