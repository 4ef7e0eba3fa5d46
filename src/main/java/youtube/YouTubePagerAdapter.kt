/*
 * Pages a ViewPager2 through a feed's videos, one YouTubeDetailFragment per list position. Each
 * page is built from ids alone: the feature id, the feed id and the guid of the item at that
 * position.
 */
package youtube

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.view.fragment.youtube.youtubedetail.YouTubeDetailFragment

/**
 * One detail page per video of a YouTube feed, in the feed's order. Each page finds its video
 * again by feed id and the video's guid.
 */
class YouTubePagerAdapter(
    fragment: Fragment,
    val feature: Startup.Station.Feature,
    val feed: Startup.Station.Feed,
    private var items: List<YouTubeItem>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return YouTubeDetailFragment.newInstance(feature.id, feed.id, items[position].item.guid)
    }

    /**
     * Reads the current list, so after cleanUp() the count is 0.
     */
    override fun getItemCount() = items.size

    /**
     * Lets go of the videos once the pager is done with this adapter.
     */
    fun cleanUp() {
        items = emptyList()
    }
}
