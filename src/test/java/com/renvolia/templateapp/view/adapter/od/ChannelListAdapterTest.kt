/*
 * Renders the on-demand channel adapter once for each of the three themes and checks that both
 * feeds appear as visible rows and that touching a title reports that feed. Each theme gets a new
 * adapter, listener list and RecyclerView, with a layout manager matching that theme, set as the
 * content view of one shared host. The test then waits, rendering frames, until both titles are
 * seen before it asserts the rows and taps. AppStartup.initialised() has to run first because the
 * adapter takes its strings from LanguagesFeedRepo and its style from TemplateAppCore.
 */
package com.renvolia.templateapp.view.adapter.od

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import channellist.ChannelListAdapter
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.start.AppHostTestRunner
import com.renvolia.templateapp.start.AppStartup
import com.renvolia.templateapp.start.UserView
import com.renvolia.templateapp.view.TestHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The on-demand channel list: one item layout per theme, each row naming its channel and selecting it. */
@RunWith(AppHostTestRunner::class)
class ChannelListAdapterTest {

    /**
     * Recursive depth-first collection into one shared list, with the starting view included.
     */
    private fun <T : View> views(v: View, cls: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
        if (cls.isInstance(v)) out += cls.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), cls, out)
        return out
    }

    @Test
    fun eachThemeListsTheChannelsAndATapSelectsThatChannel() {
        AppStartup.initialised()
        val host = Robolectric.buildActivity(TestHostActivity::class.java).setup().get()
        val feature = Startup.Station.Feature().apply { id = "od"; type = Startup.FeatureType.ON_DEMAND; title = "Podcasts" }
        val feeds = listOf(
            Startup.Station.Feed().apply { id = "f1"; title = "Morning Show" },
            Startup.Station.Feed().apply { id = "f2"; title = "Late Jazz" }
        )
        // Every theme is checked in one test, and the theme name is the message on each assertion
        // so a failure shows which layout broke.
        for (theme in listOf(Startup.LayoutType.THEME_ONE, Startup.LayoutType.THEME_TWO, Startup.LayoutType.THEME_THREE)) {
            // A new list for each pass means the later equality check sees only this theme's tap.
            val chosen = mutableListOf<Startup.Station.Feed>()
            // The same feature and feeds are passed for every theme; only the layout type changes
            // between passes.
            val adapter = ChannelListAdapter(host, host, theme, LanguagesFeedRepo.strings, TemplateAppCore.currentStationStyle, feeds, feature,
                object : ChannelListAdapter.ChannelSelectListener {
                    override fun onChannelSelected(channel: Startup.Station.Feed) { chosen += channel }
                })
            // As the channel page lays them out: a list in theme one, a two-column grid in the others.
            val manager = if (theme == Startup.LayoutType.THEME_ONE) LinearLayoutManager(host) else GridLayoutManager(host, 2)
            // Setting the list as content replaces the previous theme's list, so stale rows are
            // never searched.
            val list = RecyclerView(host).apply { layoutManager = manager; this.adapter = adapter }
            host.setContentView(list)
            // The window lays the list out at a phone's size; each row shows its channel's title.
            fun seen(title: String) = views(list, TextView::class.java).firstOrNull { it.text.toString() == title && UserView.seen(it) }
            // A title counts as seen only when UserView.seen accepts its TextView. pumpUntil gets
            // a 5_000 limit and a check that renders a frame before looking for both titles.
            AppStartup.pumpUntil(5_000) { UserView.frame(); seen("Morning Show") != null && seen("Late Jazz") != null }

            // Two feeds must bind exactly two attached rows; an extra header or a missing row
            // would change the count.
            assertEquals("$theme", 2, list.childCount)
            // Child 1 is the second feed's row, which ties the binding order to the feed list's
            // order.
            assertTrue("$theme", views(list.getChildAt(1), TextView::class.java).any { it.text.toString() == "Late Jazz" })
            // The touch goes to the TextView that passed the visibility check, and a missing title
            // fails with the theme named.
            UserView.touch(seen("Late Jazz") ?: error("$theme: Late Jazz is not seen"))
            // feeds[1] is "Late Jazz", so the listener must receive that exact feed object and
            // nothing else.
            assertEquals("$theme", listOf(feeds[1]), chosen)
        }
    }
}
