/*
 * Connects a SearchBarViewModel and an AIMTVSearchBar to a fake screen listener. The test then
 * checks that query change, submit and keyboard dismissal calls made on the bar arrive at the
 * listener in order. The view model is initialised with the tracker, rationale text and listener
 * before the bar is initialised with the same view model.
 */
package com.renvolia.framework.tv

import android.app.Application
import androidx.appcompat.view.ContextThemeWrapper
import app.context2.ActivityLifecycleTracker
import app.permission.AIMPermissionsRationalText
import app.playbar.SearchBarViewModel
import app.playbar.SearchListener
import app.tv.ext.init
import com.renvolia.framework.tv.view.view.AIMTVSearchBar
import disposable.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The TV search bar: what is typed and submitted reaches the screen's search listener through the
 * search bar view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TVSearchBarTest {

    /**
     * Each listener call is recorded with a prefix, so both the order and the kind of call are
     * checked.
     */
    private val heard = mutableListOf<String>()

    /**
     * Stands in for the screen; acquire ignores the disposable it is given.
     */
    private val screen = object : SearchListener {
        override fun acquire(disposable: Disposable) = Unit
        override fun onSearchQueryChange(query: String?) { heard += "change:$query" }
        override fun onSearchQuerySubmit(query: String?) { heard += "submit:$query" }
        override fun onKeyboardDismiss(dismiss: String?) { heard += "dismiss:$dismiss" }
    }

    @Test
    fun searchEventsReachTheScreenThroughTheViewModel() {
        // As at the app's start, the TV module is initialised first.
        TVInitializer().create(RuntimeEnvironment.getApplication())
        // The bar is built inside a Leanback theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.leanback.R.style.Theme_Leanback)
        val rationale = AIMPermissionsRationalText("Voice search needs the microphone", "No", "Allow")
        val vm = SearchBarViewModel()
        // The view model holds the screen as its listener; the bar calls reach the screen only
        // through it.
        vm.init(ActivityLifecycleTracker, rationale, screen)
        // Off Fire TV the voice search button is offered.
        assertTrue(vm.showVoiceActionButton)

        // The bar uses the themed context and the same view model.
        val bar = AIMTVSearchBar(context)
        bar.init(ActivityLifecycleTracker, rationale, vm)

        // A partial query is sent as a change and the full query as a submit, so the record tells
        // them apart.
        bar.onSearchQueryChange("jaz")
        bar.onSearchQuerySubmit("jazz")
        bar.onKeyboardDismiss("jazz")
        assertEquals(listOf("change:jaz", "submit:jazz", "dismiss:jazz"), heard)
    }
}
