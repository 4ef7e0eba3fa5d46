/*
 * Gives a ViewPager2 one YouTubeFeedFragment per feed, each built from the feature id and that
 * feed's id.
 */
package ui.youtubefeed

import androidx.fragment.app.Fragment
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.fragment.youtube.youtubefeed.YouTubeFeedFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class YouTubeFeedsAdapter(frag: Fragment, val feature: Startup.Station.Feature, val feeds: List<Startup.Station.Feed>
) : FragmentStateAdapter(frag) {

    /**
     * position indexes feeds directly, so it must stay below feeds.count().
     */
    override fun createFragment(position: Int): Fragment {
        return YouTubeFeedFragment.newInstance(feature.id, feeds[position].id)
    }

    override fun getItemCount() = feeds.count()

    // Nothing to release
    fun cleanUp() {
    }

}
