/*
 * Supplies a ViewPager2 with one NewsDetailFragment per news item, created on demand from the
 * feature, feed and item ids. The page count follows the current list, and cleanUp replaces it
 * with an empty one.
 */
package newspager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.fragment.news.newsdetail.NewsDetailFragment

/**
 * One detail page per news item of a feed, in the feed's order. Each page finds its item again by
 * feed id and item id.
 */
class NewsPagerAdapter(
    fragment: Fragment,
    val feature: Startup.Station.Feature,
    val feed: Startup.Station.Feed,
    private var newsItems: List<NewsItem>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // The item itself is not passed, only its id, so the detail fragment has to look the item
        // up again by feed id and item id.
        return NewsDetailFragment.newInstance(feature.id, feed.id, newsItems[position].id)
    }

    override fun getItemCount() = newsItems.size

    /**
     * Lets go of the items once the pager is done with this adapter.
     */
    fun cleanUp() {
        // After this getItemCount is 0; feature and feed are vals and stay referenced.
        newsItems = emptyList()
    }
}
