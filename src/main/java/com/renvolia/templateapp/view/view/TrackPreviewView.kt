/*
 * A FrameLayout that inflates a track preview layout and shows playback state over it. The
 * play-and-progress button is shown in every listed state, while the progress panel and art
 * overlay appear only when paused, buffering or playing. State, progress, progress color and
 * strings are kept in fields, so values set before onFinishInflate are reapplied once the child
 * views are found. The content description follows the state, using play or pause text from the
 * stored strings.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.ViewIds
import com.renvolia.templateapp.core.languages.Languages.Language.Strings

class TrackPreviewView : FrameLayout {

    //region VIEWS
    private var playAndProgressButton: AIMPlayAndProgressButton? = null
    /**
     * Null until onFinishInflate finds it, so setters called earlier only store their values.
     */
    private var progressPanel: AIMHorizontalProgressPanel? = null
    private var artOverlay: View? = null
    //endregion

    //region PROPERTIES
    private var playbackState: PlaybackState? = null
    /**
     * Last progress set; it is read as 0 while still null.
     */
    private var progress: Int? = null
    private var progressColor: Int? = null
    /**
     * Null until setStrings is called, so the content description is null before then.
     */
    private var strings: Strings? = null
    //endregion

    //region CONSTRUCTORS
    constructor(context: Context) : super(context) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setup(context)
    }
    //endregion

    //region SETUP
    private fun setup(context: Context) {
        inflateLayout(context)
    }

    /**
     * Inflates into this view itself, so the layout's views become children of this FrameLayout.
     */
    private fun inflateLayout(context: Context) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(LayoutIds.track_preview_view, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        playAndProgressButton = findViewById(ViewIds.playAndProgressBtn)
        progressPanel = findViewById(ViewIds.progPanelPreview)
        artOverlay = findViewById(ViewIds.vWArtOverlay)

        // Reapplies whatever was stored before the views existed; the progress color is applied
        // only if one was set.
        setPlaybackState(playbackState)
        setProgress(progress ?: 0)
        progressColor?.let { setProgressColor(it) }
    }
    //endregion

    //region PUBLIC FUNCTIONS
    fun setContentDescriptionFor(state: PlaybackState?) {
        // Play text is the default, so a null state, or one not listed below, keeps the play
        // description.
        setContentDescription(strings?.access_home_play_button)
        if (state != null) {
            when (state) {
                PlaybackState.UNKNOWN, PlaybackState.STOPPED, PlaybackState.PAUSED -> setContentDescription(strings?.access_home_play_button
                        ?: null)
                // Buffering is grouped with playing, so the button is described as pause while
                // loading.
                PlaybackState.BUFFERING, PlaybackState.PLAYING -> setContentDescription(strings?.access_home_pause_button
                        ?: null)
                else -> {}
            }
        }
    }

    fun setPlaybackState(playbackState: PlaybackState) {
        this.playbackState = playbackState
        when (playbackState) {
            PlaybackState.UNKNOWN, PlaybackState.STOPPED -> {
                progressPanel?.visibility = View.INVISIBLE
                artOverlay?.visibility = View.INVISIBLE
                playAndProgressButton?.visibility = View.VISIBLE
            }
            // The stored progress is pushed again as the panel is shown, so the panel displays the
            // last value set.
            PlaybackState.PAUSED, PlaybackState.BUFFERING, PlaybackState.PLAYING -> {
                progressPanel?.visibility = View.VISIBLE
                setProgress(progress ?: 0)
                artOverlay?.visibility = View.VISIBLE
                playAndProgressButton?.visibility = View.VISIBLE
            }
            else -> {}
        }
        playAndProgressButton?.setPlaybackState(playbackState, true)

        setContentDescriptionFor(playbackState)
    }

    fun setProgress(i: Int) {
        this.progress = i
        progressPanel?.progress = i
    }

    fun setProgressColor(i: Int) {
        this.progressColor = i
        playAndProgressButton?.setProgressColor(i)
        progressPanel?.setBackgroundColor(i)
    }

    fun setStrings(strings: Strings) {
        this.strings = strings
        // Redoes the description with the stored state so the new text applies at once.
        setContentDescriptionFor(playbackState)
    }
    //endregion
}
