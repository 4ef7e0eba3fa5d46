/*
 * Supplies a ViewPager2 with one NewsFeedFragment per feed, created on demand from ids only. The
 * page count follows the current list, and cleanUp swaps that list for an empty one.
 */
package newsfeed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.fragment.news.newsfeed.NewsFeedFragment

/**
 * One page per news feed of a feature. Each page is built from the feature id and the id of the
 * feed at that position.
 */
class NewsFeedPagerAdapter(
    fragment: Fragment,
    val feature: Startup.Station.Feature,
    private var feeds: List<Startup.Station.Feed>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // Only ids are handed over, so a fragment the pager recreates can look its feed up again.
        // The position must lie within the list.
        return NewsFeedFragment.newInstance(feature.id, feeds[position].id)
    }

    /**
     * An empty feed list gives no pages.
     */
    override fun getItemCount() = feeds.size

    /**
     * Lets go of the feeds once the pager is done with this adapter.
     */
    fun cleanUp() {
        // After this getItemCount is 0; feature is a val and stays referenced.
        feeds = emptyList()
    }
}
