package com.renvolia.templateapp.start

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.hero.diff.HeroAdapter
import app.dranovik.VeltaRioAdapter2 as ChannelsAdapter
import app.schedule.adapter.EpisodeAdapter
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.framework.mvvvm.view.AIMCheckBox
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import com.renvolia.templateapp.view.activity.news.NewsActivity
import com.renvolia.templateapp.view.activity.schedule.ScheduleActivity
import com.renvolia.templateapp.view.fragment.home.HomeFragment
import com.renvolia.templateapp.view.fragment.news.newsdetail.NewsDetailFragment
import com.renvolia.templateapp.view.fragment.ondemand.OnDemandFragment
import com.renvolia.templateapp.view.fragment.ondemand.ondemanddetail.OnDemandDetailFragment
import com.renvolia.templateapp.view.fragment.schedule.scheduledetail.ScheduleDetailFragment
import com.renvolia.templateapp.view.view.VeltaRioItemRecyclerView
import com.renvolia.templateapp.view.view.VeltaRioRecyclerView
import news.belt.NewsBeltAdapter
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ui.veltario.catchup.CatchupAdapter
import veltario.adapter.VeltaRioAdapter2 as OnDemandAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The home page's now-playing hero and its feature belts (coming up, catch-up, news, on-demand
 * series and episodes): the hero shows the show on air, a tap on a belt item opens its page, in each
 * home theme. The now-playing heroes (home and home2) show the favourite button for the song playing
 * on a station with favourites.
 */
@RunWith(AppHostTestRunner::class)
class HomeBeltItemsTest : FeatureScreens() {

    /** The belts' schedule: "{+N}" / "{-N}" is N hours from now, so there is a past catch-up show and one to come. */
    private fun beltSchedule(): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
        return Regex("\\{([+-]\\d)\\}").replace(resource("home_belts_schedule.json")) {
            format.format(System.currentTimeMillis() + it.groupValues[1].toLong() * 3_600_000)
        }
    }

    /** Starts the app on start-up data whose station shows the belts, and the now-playing hero, on its home page. */
    private fun startWithBelts() {
        serve("/schedule/belts.json" to ::beltSchedule)
        startWith("home_belts.json") { station ->
            station.getJSONArray("features").getJSONObject(0).put("defaultHeroImages", JSONArray().put(JSONObject().put("type", "nowplaying_theme1")))
        }
    }

    /** Scrolls the home page to the belt whose adapter is of [cls], and taps its item [text]. */
    private fun tapBeltItem(home: HomeActivity, cls: Class<*>, text: String) {
        val page = views(home.window.decorView, VeltaRioRecyclerView::class.java).single()
        var belt: RecyclerView? = null
        for (position in 0 until (page.adapter?.itemCount ?: 0)) {
            page.scrollToPosition(position)
            AppStartup.pumpUntil(3_000) {
                laidOut(home.window.decorView)
                belt = views(page, VeltaRioItemRecyclerView::class.java).firstOrNull { cls.isInstance(it.adapter) }?.takeIf { seenTexts(it, text).isNotEmpty() }
                belt != null
            }
            if (belt != null) break
        }
        assertNotNull("no ${cls.simpleName} belt shows $text: " + views(page, VeltaRioItemRecyclerView::class.java).map { it.adapter?.javaClass?.simpleName + texts(it) }, belt)
        tap(belt!!, text)
    }

    private fun homePage(): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java).setup().get().also {
            // the hero shows the show on air (its title, and its description below the slide)
            shows(it, HomeFragment::class.java, "On Air Now", "Live from the studio")
        }

    /**
     * Starts the app on start-up data with tracks and favourites, whose home feature is of [homeType]
     * with the now-playing hero [heroTypes]: station one has a song playing now, its feed as [tracks]
     * makes it. Returns home opened again once the song plays live, as a user comes back to it.
     */
    private fun homeWhileASongPlays(homeType: String, vararg heroTypes: String, tracks: (String) -> String = { it }): HomeActivity {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
        val now = System.currentTimeMillis()
        serve("/tracks" to { tracks(resource("tracks.json")).replace("{now}", format.format(Date(now - 60_000))).replace("{before}", format.format(Date(now - 300_000))) })
        startWith("tracks_features.json") { station ->
            val heroes = JSONArray().also { a -> heroTypes.forEach { a.put(JSONObject().put("type", it)) } }
            station.getJSONArray("features").getJSONObject(0).put("type", homeType).put("defaultHeroImages", heroes)
            station.getJSONArray("features").put(JSONObject().put("id", "favourites-one").put("type", "favourites").put("title", "Favourites"))
        }
        // From the launcher page: reaching home, the player holds the live station.
        opened(Robolectric.buildActivity(IntroActivity::class.java).setup().get(), HomeActivity::class.java).also {
            AppStartup.pumpUntil(10_000) { MetaDataRepo.getCurrentMetaDataState() == MetaDataState.STATE_TWO }
            it.finish()
        }
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /** Fails unless the hero of [home] showing [title] shows its favourite button too. */
    private fun heroShowsItsFavouriteButton(home: HomeActivity, title: String) {
        // The hero's like box sits in its art frame, which holds the title or sits beside it.
        fun heroLike() = views(home.window.decorView, AIMCheckBox::class.java).firstOrNull { box ->
            generateSequence(box.parent as? View) { it.parent as? View }.take(2).any { seenTexts(it, title).isNotEmpty() }
        }
        AppStartup.pumpUntil(10_000) { laidOut(home.window.decorView); heroLike() != null }
        val like = heroLike()
        assertNotNull("no hero shows $title", like)
        assertTrue("the hero's favourite button is not shown", UserView.seen(like!!))
    }

    @Test
    fun theNowPlayingHeroShowsTheFavouriteButtonForTheSongPlayingOnAStationWithFavourites() {
        val home = homeWhileASongPlays("home", "nowplaying_theme1")
        shows(home, HomeFragment::class.java, "Harbour Lights")
        heroShowsItsFavouriteButton(home, "Harbour Lights")
    }

    @Test
    fun theHomeTwoNowPlayingHeroShowsTheFavouriteButtonForTheSongPlayingOnAStationWithFavourites() {
        heroShowsItsFavouriteButton(homeWhileASongPlays("home2", "home2_now_playing"), "Harbour Lights - The Quays")
    }

    @Test
    fun theHomeTwoHeroesLeaveOutTheArtistOfASongThatHasNone() {
        val home = homeWhileASongPlays("home2", "home2_now_playing", "home2_video") { it.replace("\"The Quays\"", "null") }
        val pager = views(home.window.decorView, ViewPager2::class.java).single { it.adapter is HeroAdapter }
        for (slide in 0..1) {
            pager.setCurrentItem(slide, false)
            var shown = emptyList<String>()
            AppStartup.pumpUntil(5_000) {
                laidOut(home.window.decorView)
                shown = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(slide)?.itemView?.let { texts(it) }.orEmpty()
                "Harbour Lights" in shown
            }
            assertTrue("hero slide $slide shows $shown", "Harbour Lights" in shown)
        }
    }

    @Test
    fun aTapOnEachHomeBeltItemOpensItsPageInEachTheme() {
        startWithBelts()
        // the shipped theme (none set: theme one), then themes two and three, as the home feature's layout
        for (theme in listOf(null, Startup.LayoutType.THEME_TWO, Startup.LayoutType.THEME_THREE)) {
            TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.HOME).first().layout = theme
            var home = homePage()

            tapBeltItem(home, EpisodeAdapter::class.java, "Up Next")
            shows(opened(home, ScheduleActivity::class.java), ScheduleDetailFragment::class.java, "Up Next")

            tapBeltItem(home, CatchupAdapter::class.java, "Early Hours")
            shows(opened(home, ScheduleActivity::class.java), ScheduleDetailFragment::class.java, "Early Hours")

            tapBeltItem(home, NewsBeltAdapter::class.java, "Bridge reopens")
            shows(opened(home, NewsActivity::class.java), NewsDetailFragment::class.java, "Bridge reopens")

            // the on-demand pages open on the home screen itself, so each starts from a fresh home page
            tapBeltItem(home, OnDemandAdapter::class.java, "Blue notes")
            shows(home, OnDemandDetailFragment::class.java, "Blue notes")
            home.finish()

            home = homePage()
            tapBeltItem(home, ChannelsAdapter::class.java, "Late Jazz")
            shows(home, OnDemandFragment::class.java, "Blue notes", "Night train")
            home.finish()
        }
    }
}
