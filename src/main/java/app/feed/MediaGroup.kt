/*
 * Holds one entry's media items, plus a separate nullable default item.
 */
package app.feed

import com.renvolia.framework.feed.rss.MediaGroupItem

class MediaGroup {
  var items: MutableList<MediaGroupItem> = ArrayList()
  var default: MediaGroupItem? = null
}
