package com.renvolia.templateapp.view.adapter.od

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import channellist.ChannelListAdapter
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.start.AppHostTestRunner
import com.renvolia.templateapp.start.AppStartup
import com.renvolia.templateapp.view.TestHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The on-demand channel list: one item layout per theme, each row naming its channel and selecting it. */
@RunWith(AppHostTestRunner::class)
class ChannelListAdapterTest {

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
        for (theme in listOf(Startup.LayoutType.THEME_ONE, Startup.LayoutType.THEME_TWO, Startup.LayoutType.THEME_THREE)) {
            val chosen = mutableListOf<Startup.Station.Feed>()
            val adapter = ChannelListAdapter(host, host, theme, LanguagesFeedRepo.strings, TemplateAppCore.currentStationStyle, feeds, feature,
                object : ChannelListAdapter.ChannelSelectListener {
                    override fun onChannelSelected(channel: Startup.Station.Feed) { chosen += channel }
                })
            val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
            host.setContentView(list)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals("$theme", 2, list.childCount)
            val row = list.getChildAt(1)
            assertTrue("$theme", views(row, TextView::class.java).any { it.text.toString() == "Late Jazz" })
            views(row, View::class.java).first { it.hasOnClickListeners() }.performClick()
            assertEquals("$theme", listOf(feeds[1]), chosen)
        }
    }
}
