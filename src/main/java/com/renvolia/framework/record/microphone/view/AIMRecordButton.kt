/*
 * A record button that inflates a layout with an image button over a progress-circle view, and
 * passes press and release on that button to start and stop listeners. The setters hand images,
 * colours and progress to the circle view, deferred through post. Resource-based image setters
 * first build a LayerDrawable with an optional solid background under the optionally tinted image.
 * Listeners can be set at any time, because the touch listener reads them when each event arrives.
 */
package com.renvolia.framework.record.microphone.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.imageutil.color
import com.renvolia.framework.mvvvm.view.AIMImageButton
import com.renvolia.framework.mvvvm.view.AIMProgressCircleImageView
import com.renvolia.templateapp.R
import record.RecordingStartListener
import record.RecordingStopListener

class AIMRecordButton : FrameLayout {

    var btnRecord: AIMImageButton? = null

    var prgCircleViewRecord: AIMProgressCircleImageView? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initViews()
    }

    /**
     * Every constructor calls this, so the child views exist and the touch listener is attached
     * before any setter runs. The layout is inflated directly into this FrameLayout, so the
     * children are found with findViewById on this view.
     */
    private fun initViews() {
        inflate(context, R.layout.record_button_view, this)
        prgCircleViewRecord = findViewById(R.id.prgCircleViewRecord)
        btnRecord = findViewById(R.id.btnRecord)
        btnRecord?.setOnTouchListener(touchListener)
    }


    fun setBoarderColor(@ColorInt borderColor: Int) {
        // post queues the change on the view's message queue, so it runs on the UI thread after
        // work already queued, even when the setter is called from elsewhere.
        post {
            prgCircleViewRecord?.borderColor = borderColor
        }
    }

    /**
     * Layers are stacked bottom to top: an optional ColorDrawable background, then the image,
     * tinted through color() when a tint is given. For example, background RED and tint WHITE give
     * [ColorDrawable(RED), tinted image]. If color() returns null, only the background layer
     * remains. If the resource cannot be loaded, nothing changes.
     */
    fun setFinalImage(@DrawableRes finalImageResource: Int, @ColorInt finalImageResourceColor: Int? = null, @ColorInt finalImageBackgroundColor: Int? = null) {
        ContextCompat.getDrawable(context, finalImageResource)?.let { final ->
            val finalImageLayerList = mutableListOf<Drawable>()
            finalImageBackgroundColor?.let { finalImageLayerList.add(ColorDrawable(it)) }
            if (finalImageResourceColor != null) {
                final.color(finalImageResourceColor)?.let { finalImageLayerList.add(it) }
            } else {
                finalImageLayerList.add(final)
            }
            val finalImageLayer = LayerDrawable(finalImageLayerList.toTypedArray())
            // The background colour is also passed separately to the circle view along with the
            // layered drawable.
            post { prgCircleViewRecord?.setFinalImage(finalImageLayer, finalImageBackgroundColor) }
        }
    }

    /**
     * Builds the initial-state image the same way as the resource-based setFinalImage, with the
     * background first and then the tinted or plain drawable.
     */
    fun setInitialImage(@DrawableRes initialImageResource: Int, @ColorInt initialImageResourceColor: Int? = null, @ColorInt initialImageBackgroundColor: Int? = null) {
        ContextCompat.getDrawable(context, initialImageResource)?.let { initial ->
            val initialImageLayerList = mutableListOf<Drawable>()
            initialImageBackgroundColor?.let { initialImageLayerList.add(ColorDrawable(it)) }
            if (initialImageResourceColor != null) {
                initial.color(initialImageResourceColor)?.let { initialImageLayerList.add(it) }
            } else {
                initialImageLayerList.add(initial)
            }
            val initialImageLayer = LayerDrawable(initialImageLayerList.toTypedArray())
            post { prgCircleViewRecord?.setInitialImage(initialImageLayer, initialImageBackgroundColor) }
        }
    }

    fun setOnStartListener(listener: RecordingStartListener) {
        startListener = listener
    }

    fun setOnStopListener(listener: RecordingStopListener) {
        stopListener = listener
    }

    fun setProgress(progress: Float) {
        post { prgCircleViewRecord?.progress = progress }
    }

    fun setProgressFillColor(@ColorInt fillColor: Int) {
        post { prgCircleViewRecord?.setProgressFillColor(fillColor) }
    }

    /**
     * The drawable is passed through as it is, with no layering or tinting.
     */
    fun setFinalImage(finalImage: Drawable, @ColorInt finalImageBackgroundColor: Int? = null) {
        post {
            prgCircleViewRecord?.setFinalImage(finalImage, finalImageBackgroundColor)
        }
    }

    fun setInitialImage(initialImage: Drawable, @ColorInt initialImageBackgroundColor: Int? = null) {
        post {
            prgCircleViewRecord?.setInitialImage(initialImage, initialImageBackgroundColor)
        }
    }


    /**
     * While these are null, touches still reach the button, but nothing starts or stops.
     */
    private var startListener: RecordingStartListener? = null
    private var stopListener: RecordingStopListener? = null

    private val touchListener = object : View.OnTouchListener {
        var lastAction = 0
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            lastAction = event.action
            // ACTION_DOWN starts recording, and either ACTION_UP or ACTION_CANCEL stops it, so a
            // gesture taken over by a parent still ends the recording.
            if (event.action == MotionEvent.ACTION_DOWN) { //start recording
                startListener?.startRecording()
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) { //stop recording
                stopListener?.stopRecording()
            }
            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs.
            return false
        }
    }
}
