/*
 * Supplies a ViewPager2 with one NewsGalleryItemFragment per media item, built on demand from ids
 * and the item's URL. The page count follows the current list, and cleanUp replaces that list with
 * an empty one.
 */
package newsgallery

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvolia.framework.feed.rss.MediaGroupItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.fragment.news.gallery.NewsGalleryItemFragment

/**
 * One page per picture of a news item's gallery. Each page finds its picture again by the news
 * item id and the picture's media URL.
 */
class NewsGalleryAdapter(
    fragment: Fragment,
    val feature: Startup.Station.Feature,
    val feed: Startup.Station.Feed,
    val newsItemId: String?,
    private var items: List<MediaGroupItem>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // newsItemId may be null and is passed on as is; the media URL is what tells the pictures
        // of one news item apart.
        return NewsGalleryItemFragment.newInstance(feature.id, feed.id, newsItemId, items[position].mediaUrl)
    }

    override fun getItemCount() = items.size

    /**
     * Lets go of the pictures once the pager is done with this adapter.
     */
    fun cleanUp() {
        // After this getItemCount is 0; feature, feed and newsItemId are vals and stay referenced.
        items = emptyList()
    }
}
