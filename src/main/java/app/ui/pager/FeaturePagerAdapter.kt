/*
 * Supplies ViewPager2 with one page per feature, in list order, creating a fresh fragment whenever
 * the pager asks for a position. The fragment class comes from the feature type. Feed-based types
 * get the feature id and, where one applies, the id of the first feed. Any type not listed falls
 * back to Home2Fragment.
 */
package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.fragment.contacts.ContactsFragment
import com.renvolia.templateapp.view.fragment.favouritetracks.FavouriteTracksFragment
import com.renvolia.templateapp.view.fragment.home2.Home2Fragment
import com.renvolia.templateapp.view.fragment.news.newsfeed.NewsFeedFragment
import com.renvolia.templateapp.view.fragment.ondemand.OnDemandFragment
import com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels.OnDemandChannelsFragment
import com.renvolia.templateapp.view.fragment.otherapps.OtherAppsFragment
import com.renvolia.templateapp.view.fragment.recordmessage.RecordMessageFragment
import com.renvolia.templateapp.view.fragment.sleeptimer.SleepTimerFragment
import com.renvolia.templateapp.view.fragment.social.SocialFragment
import com.renvolia.templateapp.view.fragment.stations.StationsFragment
import com.renvolia.templateapp.view.fragment.tracks.TracksFragment
import com.renvolia.templateapp.view.fragment.youtube.YouTubeFragment
import comparison.isGreaterThan

/**
 * features is fixed when the adapter is built and is read by position, so a changed list needs a
 * new adapter.
 */
class FeaturePagerAdapter(
    frag: Fragment,
    val features: List<Startup.Station.Feature>
) : FragmentStateAdapter(frag) {

    override fun getItemCount(): Int = features.size

    override fun createFragment(position: Int): Fragment {

        // Every branch builds a new instance, so page state comes from the arguments passed here,
        // not from reused objects.
        val frag: Fragment = when (features[position].type) {

            Startup.FeatureType.HOME2 -> Home2Fragment()
            Startup.FeatureType.TRACK -> TracksFragment()
            Startup.FeatureType.SOCIAL -> SocialFragment()
            // The feed id is the first feed's id, or null when feeds is null or empty.
            Startup.FeatureType.RSS ->
                NewsFeedFragment.newInstance(
                    featureId = features[position].id,
                    feedId = (if (features[position].feeds.isNullOrEmpty()) null
                    else features[position].feeds?.first())?.id,
                )
            // Feed count picks the screen: three feeds give the channel list, exactly one opens
            // that feed directly, and null or zero feeds give an OnDemandFragment built without
            // arguments.
            Startup.FeatureType.ON_DEMAND ->
                when {
                    (features[position].feeds?.size?.isGreaterThan(1) == true) ->
                        OnDemandChannelsFragment
                            .newInstance(featureId = features[position].id)
                    (features[position].feeds?.size == 1) ->
                        OnDemandFragment
                            .newInstance(
                                featureId = features[position].id,
                                feedId = features[position].feeds?.first()?.id
                            )
                    else -> OnDemandFragment()
                }
            // Only the feature id is passed; no feed is chosen here.
            Startup.FeatureType.YOUTUBE ->
                YouTubeFragment.newInstance(featureId = features[position].id)

            Startup.FeatureType.OTHER_APPS -> OtherAppsFragment()
            Startup.FeatureType.RECORD_AUDIO -> RecordMessageFragment()
            Startup.FeatureType.SLEEP_TIMER -> SleepTimerFragment()
            Startup.FeatureType.STATIONS -> StationsFragment()
            Startup.FeatureType.CONTACT -> ContactsFragment()

            Startup.FeatureType.FAVOURITES -> FavouriteTracksFragment()
            else -> Home2Fragment()
        }

        return frag
    }

    fun cleanUp() {
    }

}
