/*
 * Inflates named layouts through DataBindingUtil inside a themed AppCompat activity, optionally
 * runs the first bind, then reads the binding's view fields by reflection. problems turns every
 * failure into a string, so one assertion against an empty list reports all broken layouts
 * together. Device qualifiers on the tablet and TV tests select resource variants, so the same
 * layout name can resolve to a different file and binding there. A final test checks that ids
 * stored in code tables resolve to resources with the expected entry names.
 */
package app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.renvolia.templateapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Each processed layout inflates through its binding, every view the binding holds is there, the
 * first bind runs, and the views the binding tints (image or background) carry art to tint.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutArtTest {

    /** layout -> the views whose drawable (image views) or background (others) the binding tints or shows */
    private val phone = mapOf(
        "drawer_station_view" to listOf("menuBackground", "imgVwLockIcon"),
        "empty_state_favourite_tracks_view" to listOf(),
        "fragment_favourite_tracks" to listOf(),
        "fragment_on_demand_channels" to listOf(),
        "fragment_news_detail" to listOf("imgBtPlayerBg", "imgBtGalleryPrevious", "imgBtOptions"),
        "fragment_you_tube_detail" to listOf(),
        "yt_item_theme_one" to listOf("imgVwLockIcon", "imgVwNextIndicator"),
        "tv_playback_controller" to listOf("imgBtSkipBack", "imgBtSeekBack", "imgBtSeekForward", "imgBtSkipForward"),
        "fragment_home2" to listOf("fabSnooze"),
        "menu_grid_cell" to listOf("lytWrapper"),
        "schedule_episode_item" to listOf("imgBtnPlay"),
        "home_hero_latest_podcast1" to listOf("imgVwLockIcon", "btnDownload", "imgBtnMoreInfo"),
        "home_hero_now_playing1" to listOf("imgBtOptions", "imgBtnMoreInfo"),
        "home_hero_now_playing3" to listOf("lytPlayButtonDefault", "lytPlayButtonNowPlaying", "lytPlayButtonShow",
            "imgBtOptions", "imgVwAreaDot", "imgVwEqualizerDefault", "imgVwEqualizerNowPlaying", "imgVwEqualizerShow",
            "imgVwPlayDefaultBG", "imgVwPlayNowPlayingBG", "imgVwPlayShowBG"),
        "home_hero_schedule1" to listOf("imgBtOptions", "imgBtnMoreInfo"),
        "home_hero_tracks1" to listOf("imgBtOptions"),
        "home_two_hero_now_playing" to listOf("artFrame", "lytAreaDot", "bufferingIndicator", "imgBtOptions",
            "nowPlayingIcon", "imgBtnMoreInfo"),
        "playbar_expanded" to listOf("collapseButton", "skipBackwardButton", "seekBackwardButton",
            "seekForwardButton", "skipForwardButton"),
        "playbar_carousel_now_playing" to listOf("imgBtInfoOne", "imgBtOptionsOne", "imgBtInfoTwo", "imgBtExpand"),
    )

    /** layouts whose first bind needs a view model (a null one stops it in a Kotlin adapter) */
    private val bindsWithViewModelOnly = setOf("fragment_news_detail")

    /**
     * flatMap gathers problems from every phone layout before the single assertion, so one bad
     * layout does not hide the others. Layouts in bindsWithViewModelOnly are inflated and
     * inspected but never bound.
     */
    @Test
    fun phoneLayoutsInflateBindAndCarryTheirArt() =
        assertEquals(listOf<String>(), phone.flatMap { (layout, art) -> problems(layout, art, layout !in bindsWithViewModelOnly) })

    @Test
    @Config(qualifiers = "sw720dp-port")
    fun tabletLayoutsInflateBindAndCarryTheirArt() {
        // Under the tablet qualifier playbar_expanded gets its own art list, separate from the
        // phone map, because this qualifier selects a different variant.
        check("playbar", listOf("btnSeekBackward", "btnSeekForward"))
        check("playbar_expanded", listOf("sleepTimerIcon", "collapseButton", "skipBackwardButton"))
        // the tablet home has no drawer and no expandable play bar: its binding leaves them null
        check("activity_home", listOf(), bind = false, absent = setOf("drawerLayout", "expPlayBar"))
    }

    @Test
    @Config(qualifiers = "sw533dp-land-television")
    fun tvLayoutsInflateBindAndCarryTheirArt() {
        // These layouts are checked under the television qualifier, in landscape at 533dp smallest
        // width.
        check("fragment_privacy_policy", listOf("imgVwLocationIcon"))
        check("fragment_privacy_policy_uninstall", listOf("imgVwSwitch"))
        check("activity_privacy_policy", listOf())
    }

    /** Ids the code fixes in its tables and reads at run time name a resource of that name. */
    @Test
    fun fixedIdsTheCodeReadsResolve() {
        // Each id constant read from code is compared with the entry name of the resource it
        // resolves to. An id that resolves to nothing makes getResourceEntryName throw, so the
        // test errors instead of failing the assertion.
        val res = RuntimeEnvironment.getApplication().resources
        mapOf(
            com.renvolia.framework.player.common.PlayerResourceIds.play_button to "play_button",
            com.renvolia.framework.player.common.PlayerResourceIds.pause_button to "pause_button",
            com.renvolia.framework.player.common.PlayerResourceIds.stop_button to "stop_button",
            com.renvolia.framework.player.common.PlayerResourceIds.disconnect to "disconnect",
            app.ui.drawable.DrawableIds.rewind to "rewind",
            app.ui.drawable.DrawableIds.fast_forward to "fast_forward",
            app.resources2.LayoutIds.player to "player",
            app.resources2.IdRes.player to "player",
            layout.LayoutIds.ad_companion_view to "ad_companion_view",
        ).forEach { (id, name) -> assertEquals(name, res.getResourceEntryName(id)) }
    }

    /**
     * Comparing against an empty list puts every problem found into the failure message.
     */
    private fun check(layout: String, art: List<String>, bind: Boolean = true, absent: Set<String> = emptySet()) =
        assertEquals(listOf<String>(), problems(layout, art, bind, absent))

    /** What is wrong with [layout]: an inflation or first-bind failure, a missing view, a tinted view without art. */
    private fun problems(layout: String, art: List<String>, bind: Boolean, absent: Set<String> = emptySet()): List<String> {
        // Only create() is run on the activity, and its theme is set before inflation so theme
        // attributes in the layout can resolve.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        // The layout id is found by field name on R.layout. An unknown name throws and stops the
        // test instead of being added to the list.
        val id = R.layout::class.java.getField(layout).getInt(null)
        val binding: ViewDataBinding = try {
            // The FrameLayout is a throwaway parent with attach set to false. A null binding means
            // the layout produced no binding and is reported as one problem.
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), id, FrameLayout(activity), false)
                ?.also { if (bind) it.executePendingBindings() } ?: return listOf("$layout: no binding")
        } catch (e: RuntimeException) {
            // Only the innermost cause is reported, found by following cause links from the caught
            // exception to the last one.
            return listOf("$layout: ${generateSequence<Throwable>(e) { it.cause }.last()}")
        }
        // This walks from the binding's concrete class up to just below ViewDataBinding, so both
        // the generated Impl and its abstract parent contribute fields. Only View and
        // nested-binding fields are kept, made accessible and read. If two classes declare the
        // same name, the later one, the parent's, wins in the map.
        val fields = generateSequence<Class<*>>(binding.javaClass) { it.superclass }
            .takeWhile { it != ViewDataBinding::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) }
            .onEach { it.isAccessible = true }
            .associate { it.name to it.get(binding) }
        // Any null field is reported unless it is listed in absent; for example, tablet
        // activity_home excludes drawerLayout and expPlayBar. An art name with no matching field
        // counts as having no art. ImageViews are judged by their drawable, and all other views by
        // their background.
        return fields.filter { (name, view) -> view == null && name !in absent }.map { "$layout: no view ${it.key}" } +
            art.filter { name ->
                val view = fields[name] as View?
                view == null || (if (view is ImageView) view.drawable else view.background) == null
            }.map { "$layout: $it has no art" }
    }
}
