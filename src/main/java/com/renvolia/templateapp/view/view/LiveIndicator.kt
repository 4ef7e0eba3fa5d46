/*
 * A FrameLayout that inflates the live-indicator layout and puts the live animation drawable into
 * its image view. The image's color can be tinted, and the animation can be started in a loop or
 * stopped.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.renvolia.framework.mvvvm.view.AIMImageView
import com.renvolia.framework.mvvvm.view.setImageIconColor
import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.ViewIds

class LiveIndicator : FrameLayout {

    private var imageView: AIMImageView? = null

    constructor (context: Context) : super(context) {
        initViews()
    }

    constructor (context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor (context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        inflate(context, LayoutIds.live_indicator, this)
        // If the id is not found, imageView stays null and all later calls do nothing.
        imageView = findViewById(ViewIds.imgVwLive)
        imageView?.setImageResource(DrawableIds.live_animation)
    }

    fun setAnimationColor(color: Int) {
        imageView?.setImageIconColor(color)
    }

    fun startAnimation() {
        (imageView?.drawable as AnimationDrawable?)?.apply {
            // Clearing one-shot makes the frames repeat until stopAnimation() is called.
            isOneShot = false
            start()
        }
    }

    fun stopAnimation() {
        (imageView?.drawable as AnimationDrawable?)?.apply {
            stop()
        }
    }
}
