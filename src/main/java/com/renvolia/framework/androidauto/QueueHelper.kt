/*
 * Turns media metadata into session queue items and finds items again by media id or queue id.
 * Both converters number items from zero in iteration order and use that number as the queue id,
 * so on a freshly converted queue the queue id equals the list index. The lookups scan in order
 * and return the first match, or -1.
 */
package com.renvolia.framework.androidauto

import android.annotation.TargetApi
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat.QueueItem

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
object QueueHelper {
    private val TAG = "QueueHelper"

    /**
     * Pairs a media id with its queue; the empty constructor leaves both null.
     */
    class PlayingQueueState {
        var mediaId: String? = null
        var playingQueue: List<QueueItem>? = null

        constructor(){}

        constructor(mediaId: String, mPlayingQueue: ArrayList<QueueItem>) {
            this.mediaId = mediaId
            this.playingQueue = mPlayingQueue
        }
    }

    fun isIndexPlayable(
        index: Int, queue: List<QueueItem>?
    ): Boolean {
        // False for a null queue; for a queue of 3 only indices 0 to 2 pass.
        return queue != null && index >= 0 && index < queue.size
    }

    fun convertToQueue(
        tracks: Iterable<MediaMetadataCompat>, category: String
    ): List<QueueItem> {
        val queue = ArrayList<QueueItem>()
        var count = 0

        // Each track is rebuilt through MediaMetadataCompat.Builder before its description is
        // taken.
        tracks.forEach { track ->
            val trackCopy =
                MediaMetadataCompat.Builder(track).build()

            // The item index is used as the queueId.
            val item = QueueItem(
                trackCopy.description, count.toLong()
            )
            queue.add(item)
            count += 1
        }
        return queue

    }

    fun getMusicIndexOnQueue(queue: Iterable<QueueItem>, mediaId: String): Int {

        queue.forEachIndexed { index, item ->
            if (mediaId == item.description.mediaId) return index
        }
        return -1
    }


    fun getMusicIndexOnQueue(queue: Iterable<QueueItem>, queueId: Long): Int {
        queue.forEachIndexed { index, item ->
            if (queueId == item.queueId) {
                return index
            }
        }
        return -1
    }

    /**
     * Unlike the overload above, takes each track's description directly without rebuilding and
     * returns an ArrayList.
     */
    fun convertToQueue(
        tracks: Iterable<MediaMetadataCompat>
    ): ArrayList<QueueItem> {
        val queue = ArrayList<QueueItem>()

        var count = 0
        tracks.forEach { track ->
            val item = QueueItem(track.description, count.toLong())
            queue.add(item)
            count += 1
        }
        return queue
    }
}
