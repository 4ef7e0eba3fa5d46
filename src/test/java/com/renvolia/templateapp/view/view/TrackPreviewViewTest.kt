/*
 * Checks TrackPreviewView as the theme-one track row layout inflates it. The test finds the
 * preview inside the row, drives it through setPlaybackState and setProgress, and reads the
 * visibility of its progress panel and art overlay and the panel's progress. The order of calls
 * matters: the progress is set while the track is stopped, so the later PLAYING check shows that
 * the stored value reaches the panel.
 */
package com.renvolia.templateapp.view.view

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The track row's preview: its progress panel and art overlay follow the playback state, and a
 * progress set while stopped shows once the track plays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackPreviewViewTest {

    /**
     * Depth-first search that returns the first TrackPreviewView in the tree, counting the view
     * itself, or null if there is none.
     */
    private fun find(view: View): TrackPreviewView? = when (view) {
        is TrackPreviewView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /** The preview as a track row inflates it, so its child views are looked up as in the app. */
    private fun preview(): TrackPreviewView {
        // Wraps the application in a Material Components theme so the row's Material views can
        // inflate.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        // Inflates against a throwaway FrameLayout for its layout params without attaching to it;
        // the !! fails the test if the row holds no preview.
        val row = LayoutInflater.from(context)
            .inflate(LayoutIds.home_content_belt_track_item_view_theme_one, FrameLayout(context), false)
        return find(row)!!
    }

    @Test
    fun thePanelFollowsThePlaybackStateAndShowsTheStoredProgress() {
        val preview = preview()
        val panel = preview.findViewById<AIMHorizontalProgressPanel>(ViewIds.progPanelPreview)!!
        val overlay = preview.findViewById<View>(ViewIds.vWArtOverlay)!!

        // Stopped first, then progress 40: both views stay hidden while the track is not playing.
        preview.setPlaybackState(PlaybackState.STOPPED)
        preview.setProgress(40)
        assertEquals(View.INVISIBLE, panel.visibility)
        assertEquals(View.INVISIBLE, overlay.visibility)

        // Switching to PLAYING shows both views and puts the 40 stored earlier on the panel.
        preview.setPlaybackState(PlaybackState.PLAYING)
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(40, panel.progress)

        // the binding adapter passes a missing state on as UNKNOWN, which hides the panel again
        val noState: PlaybackState? = null
        preview.setPlaybackState(noState)
        assertEquals(View.INVISIBLE, panel.visibility)
    }
}
