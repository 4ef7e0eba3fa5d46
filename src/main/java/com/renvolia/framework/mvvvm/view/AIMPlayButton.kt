/*
 * Keeps a play button's image and accessibility text in step with the player's playback state.
 * Inflation reads the three drawables from XML attributes, and setPlaybackState stores the state
 * and pause flag, picks the drawable, then calls the state-based setContentDescription so that
 * image and text follow the same three-way choice. The description strings are set on their own
 * and reapplied at once with the stored state, so they may come before or after the first state
 * update.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.mvvvm.R

open class AIMPlayButton : AIMImageView {

    private var playDrawable: Drawable? = null
    private var stopDrawable: Drawable? = null
    private var pauseDrawable: Drawable? = null
    private var idleDescription: String? = null
    private var pausableDescription: String? = null
    private var nonPausableDescription: String? = null
    /**
     * Starts as UNKNOWN, so until setPlaybackState runs the idle description applies.
     */
    private var playbackState: AIMPlayerEvent.PlaybackState = AIMPlayerEvent.PlaybackState.UNKNOWN
    private var canPause: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AIMPlayButton, 0, 0)
        // Each drawable attribute missing from the XML comes back null; the array is recycled once
        // read.
        setDrawables(array)
        array.recycle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AIMPlayButton, defStyle, 0)
        setDrawables(array)
        array.recycle()
    }

    private fun setDrawables(array: TypedArray) {
        setPlayDrawable(array.getDrawable(R.styleable.AIMPlayButton_pbPlayDrawable))
        setStopDrawable(array.getDrawable(R.styleable.AIMPlayButton_pbStopDrawable))
        setPauseDrawable(array.getDrawable(R.styleable.AIMPlayButton_pbPauseDrawable))
    }

    /**
     * The new strings take effect at once, using the last stored state and pause flag.
     */
    fun setContentDescription(idleDescription: String?, pausableDescription: String?, nonPausableDescription: String?) {
        this.idleDescription = idleDescription
        this.pausableDescription = pausableDescription
        this.nonPausableDescription = nonPausableDescription
        setContentDescription(playbackState, canPause)
    }

    fun setContentDescription(playbackState: AIMPlayerEvent.PlaybackState, canPause: Boolean?) {
        // PLAYING or BUFFERING with canPause true gives the pausable text, the same states with
        // false or null give the non-pausable text, and every other state gives the idle text.
        contentDescription = if ((playbackState == AIMPlayerEvent.PlaybackState.PLAYING || playbackState == AIMPlayerEvent.PlaybackState.BUFFERING) && canPause == true) {
            pausableDescription
        } else if ((playbackState == AIMPlayerEvent.PlaybackState.PLAYING || playbackState == AIMPlayerEvent.PlaybackState.BUFFERING)) {
            nonPausableDescription
        } else {
            idleDescription
        }
    }

    /**
     * Only stores the drawable; the shown image changes at the next setPlaybackState call.
     */
    fun setPauseDrawable(pauseDrawable: Drawable?) {
        this.pauseDrawable = pauseDrawable
    }

    fun setPlayDrawable(playDrawable: Drawable?) {
        this.playDrawable = playDrawable
    }

    fun setPlaybackState(playbackState: AIMPlayerEvent.PlaybackState, canPause: Boolean?) {
        this.playbackState = playbackState
        // A null canPause is stored as false, so later description refreshes treat it as not
        // pausable.
        this.canPause = canPause ?: false
        // Example: BUFFERING with canPause true shows the pause drawable, PLAYING with canPause
        // null shows the stop drawable, and any other state shows the play drawable.
        setImageDrawable(when {
            ((playbackState == AIMPlayerEvent.PlaybackState.PLAYING || playbackState == AIMPlayerEvent.PlaybackState.BUFFERING) && canPause == true) -> pauseDrawable
            ((playbackState == AIMPlayerEvent.PlaybackState.PLAYING || playbackState == AIMPlayerEvent.PlaybackState.BUFFERING)) -> stopDrawable
            else -> playDrawable
        })
        setContentDescription(playbackState, canPause)
    }

    fun setStopDrawable(stopDrawable: Drawable?) {
        this.stopDrawable = stopDrawable
    }

}
