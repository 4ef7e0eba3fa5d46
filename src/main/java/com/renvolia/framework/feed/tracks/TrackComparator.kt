/*
 * Comparing b with a reverses the natural order, so a track starting at 2000 ms sorts before one
 * starting at 1000 ms; equal start times give 0.
 */
package com.renvolia.framework.feed.tracks

import feed2.FeedTrack

/**
 * Orders tracks newest first by start time, so the recently played list reads back from the
 * latest track and the now playing track can be put in front of it. Among tracks with the same
 * title and artist that have not ended, the helper keeps the last one met, which in this order
 * is the one that started first.
 */
class TrackComparator<TT : FeedTrack> : Comparator<TT> {
    override fun compare(a: TT, b: TT): Int = b.startTimeMs.compareTo(a.startTimeMs)
}
