/*
 * Compound play button that inflates play_and_progress_button into itself and switches among an
 * AIMPlayButton, a determinate circular indicator and an indeterminate spinner according to
 * playback state. Each constructor inflates the layout once: the code constructor does so
 * directly, the XML ones through applyAttributes after reading two flags and three drawables.
 * bindViews then caches the children and pushes the drawables to the play button, and later
 * drawable assignments are forwarded by the property setters. onMeasure sizes both progress views
 * to this view, and setPlaybackState uses the flags and its arguments to choose which children are
 * visible.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.mvvvm.R
import com.renvolia.framework.mvvvm.setLayoutHeight
import com.renvolia.framework.mvvvm.setLayoutWidth

open class AIMPlayAndProgressButton : FrameLayout {

    // player button state
    var playDrawable: Drawable? = null
        set(value) {
            field = value
            // Before bindViews runs, playButton is null, so the value is only stored here and
            // applied later by bindViews.
            playButton?.setPlayDrawable(value)
        }
    var stopDrawable: Drawable? = null
        set(value) {
            field = value
            playButton?.setStopDrawable(value)
        }
    var pauseDrawable: Drawable? = null
        set(value) {
            field = value
            playButton?.setPauseDrawable(value)
        }

    /**
     * Nullable flag compared with == true below, so null behaves the same as false.
     */
    private var hidePlayButtonWhenBuffering: Boolean? = false
    private var showDeterminateProgress: Boolean? = false

    // child views
    private var playButton: AIMPlayButton? = null
    private var progressIndicator: CircularProgressIndicator? = null
    private var indeterminateProgressBar: ProgressBar? = null

    constructor(context: Context) : super(context) {
        initializeViews(context)
    }

    /**
     * This constructor inflates through applyAttributes, as the three-argument one does.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // No default style attribute or style resource is given, so values come only from the XML
        // attributes and the theme.
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.AIMPlayAndProgressButton,
            0, 0
        )

        applyAttributes(a, context)

        // Recycled only after applyAttributes has read every value it needs.
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // load attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.AIMPlayAndProgressButton,
            defStyle, 0
        )

        applyAttributes(a, context)

        a.recycle()
    }

    /**
     * Safe to call more than once; it re-resolves the children by id and reapplies whichever
     * drawables are currently stored.
     */
    private fun bindViews() {
        playButton = this.findViewById(R.id.btnPlayButton)
        progressIndicator = this.findViewById(R.id.prgBar)
        indeterminateProgressBar = findViewById(R.id.prgBarIndeterminate)

        playButton?.setPlayDrawable(playDrawable)
        playButton?.setStopDrawable(stopDrawable)
        playButton?.setPauseDrawable(pauseDrawable)
    }

    private fun applyAttributes(a: TypedArray, context: Context) {
        hidePlayButtonWhenBuffering = a.getBoolean(
            R.styleable.AIMPlayAndProgressButton_ppbHidePlayButtonWhenBuffering,
            false
        )

        showDeterminateProgress = a.getBoolean(
            R.styleable.AIMPlayAndProgressButton_ppbShowDeterminateProgress,
            false
        )

        // Drawables must be read before initializeViews: bindViews, called inside it, is what
        // hands them to the newly found play button.
        setDrawables(a)

        initializeViews(context)
    }

    private fun setDrawables(a: TypedArray) {
        playDrawable = a.getDrawable(R.styleable.AIMPlayAndProgressButton_ppbPlayDrawable)
        stopDrawable = a.getDrawable(R.styleable.AIMPlayAndProgressButton_ppbStopDrawable)
        pauseDrawable = a.getDrawable(R.styleable.AIMPlayAndProgressButton_ppbPauseDrawable)
    }

    fun initializeViews(context: Context) {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as root attaches the inflated children directly to this FrameLayout.
        inflater.inflate(R.layout.play_and_progress_button, this)

        bindViews()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs again after XML inflation adds any declared children, refreshing the cached
        // references and drawables.
        bindViews()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The ring's diameter follows the measured height, so a 48 px tall button gets a 48 px
        // indicator.
        progressIndicator?.indicatorSize = measuredHeight
        // The spinner's layout size is set to the full measured width and height.
        indeterminateProgressBar?.setLayoutHeight(measuredHeight.toFloat())
        indeterminateProgressBar?.setLayoutWidth(measuredWidth.toFloat())
    }

    fun setContentDescription(
        idleDescription: String?,
        pausableDescription: String?,
        nonPausableDescription: String?
    ) {
        // Only forwards to the play button, which picks among the three descriptions by its own
        // state.
        playButton?.setContentDescription(
            idleDescription,
            pausableDescription,
            nonPausableDescription
        )
    }

    fun setHidePlayButtonWhenBuffering(hide: Boolean) {
        hidePlayButtonWhenBuffering = hide
    }

    fun setShowDeterminateProgress(show: Boolean) {
        showDeterminateProgress = show
    }

    /**
     * Update the display drawables and progress indicator depending on the provided [playbackState]
     *
     * #notes
     * Will show indeterminate progress bar on [PlaybackState.BUFFERING]. [PlaybackState.PLAYING],
     * [PlaybackState.PAUSED] and [PlaybackState.STOPPED] show the determinate progress indicator when
     * [canSeek] and determinate progress are enabled, otherwise the image buttons
     */
    fun setPlaybackState(
        playbackState: PlaybackState,
        canPause: Boolean? = false,
        canSeek: Boolean? = false
    ) {
        // The play button always receives the state first, even when a branch below then hides it.
        playButton?.setPlaybackState(playbackState, canPause)

        // Buffering with the hide flag on shows only the spinner.
        if (playbackState == PlaybackState.BUFFERING && hidePlayButtonWhenBuffering == true) {
            playButton?.visibility = View.GONE
            indeterminateProgressBar?.visibility = View.VISIBLE
            progressIndicator?.visibility = View.GONE
        } else if (playbackState == PlaybackState.BUFFERING) {
            indeterminateProgressBar?.visibility = View.VISIBLE
            progressIndicator?.visibility = View.GONE
        } else if ((PlaybackState.PLAYING == playbackState || PlaybackState.PAUSED == playbackState ||
                    PlaybackState.STOPPED == playbackState) && canSeek == true && showDeterminateProgress == true
        ) {
            playButton?.visibility = View.VISIBLE
            indeterminateProgressBar?.visibility = View.GONE
            progressIndicator?.visibility = View.VISIBLE
        } else {
            // Covers every other state, and the three seekable states when seeking or determinate
            // progress is off: only the button is shown.
            playButton?.visibility = View.VISIBLE
            indeterminateProgressBar?.visibility = View.GONE
            progressIndicator?.visibility = View.GONE
        }
    }

    fun setProgress(progress: Int) {
        // The value is applied to the ring even while the ring is hidden, so it is already correct
        // when it becomes visible.
        progressIndicator?.progress = progress
    }

    fun setProgressColor(@ColorInt color: Int) {
        progressIndicator?.setIndicatorColor(color)
        // Both the ring and the spinner's drawable get the same tint, so the two modes share one
        // color.
        indeterminateProgressBar?.let { DrawableCompat.setTint(it.indeterminateDrawable, color) }
    }
}
