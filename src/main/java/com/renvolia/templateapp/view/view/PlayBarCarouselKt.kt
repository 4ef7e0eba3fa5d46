/*
 * Installs a PlayBarAdapter on a PlayBarCarousel whose positions loop over the items, and scrolls
 * to a chosen item. setPlayBarItems must run first: it sets the adapter that skipTo reads back,
 * starts near the middle of the range on the now playing item, and hands the listener a disposable
 * that cleans the carousel up.
 */
@file:JvmName("PlayBarCarouselKt")

package com.renvolia.templateapp.view.view

import androidx.lifecycle.findViewTreeLifecycleOwner
import com.renvolia.templateapp.core.playbar.PlayBarItem
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import disposable.Disposable
import playbar.PlayBarAdapter

fun PlayBarCarousel.setPlayBarItems(items: List<PlayBarItem>?,
                                    listener: PlayBarListener?,
                                    playBarVM: PhoneAndTabletPlayBarVM?) {
    val playBarAdapter = PlayBarAdapter(context, findViewTreeLifecycleOwner(), items
            ?: listOf(), listener, playBarVM)
    setAdapter(playBarAdapter, listener)
    val nItems = items?.size ?: 0
    // With zero or one item, no start position is set.
    if (nItems > 1) {
        // start in the middle of the endless loop, on the now playing item
        val loops = Integer.MAX_VALUE / nItems
        var np = 0
        // The last NOW_PLAYING item wins; with none, index 0 is used.
        items?.forEachIndexed { i, e -> if (e.type == PlayBarItem.Type.NOW_PLAYING) np = i }
        val middleLoop = loops / 2
        val middleNp = middleLoop * nItems + np
        setInitialPosition(middleNp)
    }

    listener?.acquire(object : Disposable {
        override fun dispose() {
            cleanUp()
        }
    })
    listener?.onPlayBarCarouselInit(this)
}

fun PlayBarCarousel.skipTo(forward: Boolean?, to: PlayBarItem?) {

    if (forward == null || to == null) return

    val playBarAdapter = adapter as PlayBarAdapter?
    val items = playBarAdapter?.items

    // -1 covers a missing adapter or items list, so the function returns early.
    val nItems = items?.size ?: -1
    if (nItems <= 1) return

    val currPos = getPosition()

    // find the position of the now playing item within the current loop
    val remainder = currPos % nItems
    // Example: 4 items at position 10 gives remainder 2 and offset -2, so the scan covers
    // positions 8 to 11, which are indices 0 to 3.
    val offset = remainder * -1
    // Stays at the current loop's first position if no now-playing item is found.
    var startingPos = currPos + offset

    for (i in offset until (offset + nItems)) {
        val pos = currPos + i
        val index = pos % nItems
        val item = items?.get(index)
        if (item?.type == PlayBarItem.Type.NOW_PLAYING) {
            startingPos = pos
            break
        }
    }

    for (i in 0 until nItems) {

        // Walks at most nItems - 1 steps from the now playing position in the requested direction
        // and scrolls to the first position whose item equals to.
        val newPos = if (forward == false) startingPos - i else startingPos + i

        val newIndex = newPos % nItems
        val item = items?.get(newIndex)

        if (item == to) {
            smoothScrollToPosition(newPos)
            return
        }
    }
}
