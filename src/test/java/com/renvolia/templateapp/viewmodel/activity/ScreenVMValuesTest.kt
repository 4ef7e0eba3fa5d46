/*
 * Starts the app through AppStartup, takes the strings from ThemeModule and the current station
 * style from TemplateAppCore, and checks by identity that Hilt-built view models hold those same
 * objects. The two activities are fully set up, and their models are fetched from their own
 * stores. The other models come from the areas activity's default factory, each put into a fresh
 * ViewModelStore so that every type is created anew. The start comes first because the style is
 * read with !! from the started core.
 */
package com.renvolia.templateapp.viewmodel.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.theme.ThemeModule
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.start.AppHostTestRunner
import com.renvolia.templateapp.start.AppStartup
import com.renvolia.templateapp.view.activity.alarmsettings.AlarmSettingsActivity
import com.renvolia.templateapp.view.activity.areas.AreasActivity
import com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM
import com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVM
import com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM
import com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM
import com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail.YouTubeDetailFragmentVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * On a started app, the alarm settings and areas screens get their view models from their Hilt
 * factory with the core's strings and style set (a model from its bare constructor leaves them
 * unset and the screen's binding fails). The pages and list cells that take their models from the
 * same factory (tracks, favourite tracks, news gallery, YouTube detail; web detail, podcast channel,
 * track and search cells; the now-playing heroes, which have no bare constructor) get theirs too.
 */
@RunWith(AppHostTestRunner::class)
class ScreenVMValuesTest {

    @Test
    fun screensAndCellsGetTheirModelsWithTheCoresValues() {
        AppStartup.initialised()
        val strings = ThemeModule.provideAppStrings()
        val style = TemplateAppCore.currentStationStyle!!

        val alarm = Robolectric.buildActivity(AlarmSettingsActivity::class.java).setup().get()
        // ViewModelProvider(activity) looks in the activity's own store, so this is the model the
        // screen already uses.
        val alarmVM = ViewModelProvider(alarm)[AlarmSettingsActivityVM::class.java]
        assertSame(strings, alarmVM.strings)
        assertSame(style, alarmVM.style)

        val areas = Robolectric.buildActivity(AreasActivity::class.java).setup().get()
        val areasVM = ViewModelProvider(areas)[AreasActivityVM::class.java]
        assertSame(strings, areasVM.strings)
        assertSame(style, areasVM.style)
        // The injected area config must also be the core's own instance.
        assertSame(TemplateAppCore.areaConfig, areasVM.areaConfig)

        // What aimViewModels and the list adapters' lazies ask: the current activity's Hilt factory.
        val factory = areas.defaultViewModelProviderFactory
        // A new ViewModelStore on each call means the factory creates the type fresh, using the
        // activity's creation extras.
        fun <T : ViewModel> model(type: Class<T>): T =
            ViewModelProvider(ViewModelStore(), factory, areas.defaultViewModelCreationExtras)[type]

        model(TracksFragmentVM::class.java).let { assertSame(style, it.style); assertSame(strings, it.strings) }
        model(FavouriteTracksFragmentVM::class.java).let { assertSame(style, it.style); assertSame(strings, it.strings) }
        model(NewsGalleryItemFragmentVM::class.java).let { assertSame(style, it.style); assertSame(strings, it.strings) }
        model(YouTubeDetailFragmentVM::class.java).let { assertSame(style, it.style) }
        val primary = ThemeModule.providePrimaryColor().color
        // The colour is compared by its int value, not by the identity of its wrapper.
        model(WebDetailItemViewVM::class.java).let { assertSame(style, it.style); assertEquals(primary, it.primaryColor.color) }
        model(VeltaRioODChannelItemViewVM::class.java).let { assertSame(style, it.style) }
        model(TrackItemVM::class.java).let { assertSame(style, it.style) }
        model(SearchVM::class.java).let { assertSame(strings, it.strings); assertEquals(primary, it.primaryColor.color) }
        // Only creation is checked here: a type the factory could not build would throw.
        model(HomeTwoNowPlayingVM::class.java)
        model(NowPlaying1VM::class.java)
    }
}
