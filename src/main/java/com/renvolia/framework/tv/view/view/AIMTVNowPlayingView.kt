/*
 * A frame layout that inflates the now-playing data-binding layout into itself when it is built,
 * then pushes title, subtitle and image values into that binding. Nothing reaches the screen until
 * setNowPlaying is called.
 */
package com.renvolia.framework.tv.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.renvolia.framework.tv.ResourceIds
import app.tv.binding.NowPlayingBinding

class AIMTVNowPlayingView : FrameLayout {

    private var inflater: LayoutInflater? = null
    private var binding: NowPlayingBinding? = null

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup()
    }

    private fun setup() {
        inflateBinding()
    }

    private fun inflateBinding() {
        // Fetches the inflater from the context's system services. The cast fails only if the
        // service is not a LayoutInflater.
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The final true attaches the inflated layout to this view, so the layout becomes this
        // view's child rather than a standalone hierarchy.
        binding = DataBindingUtil.inflate(
            inflater!!,
            ResourceIds.tv_now_playing_view,
            this,
            true
        )

        // The lifecycle owner is looked up from this view's tree when the constructor runs, not
        // later.
        binding?.lifecycleOwner = findViewTreeLifecycleOwner()
    }

    /**
     * Every argument defaults to null and every binding field is written on each call. For
     * example, setNowPlaying(title = "A") shows "A" and also clears any earlier subtitle, image
     * URL, error URL and error resource.
     */
    fun setNowPlaying(
        title: String? = null,
        subtitle: String? = null,
        imageUrl: String? = null,
        imageErrorUrl: String? = null,
        imageErrorRes: Int? = null
    ) {
        binding?.title = title
        binding?.subtitle = subtitle
        binding?.imageUrl = imageUrl
        binding?.imageErrorUrl = imageErrorUrl
        binding?.imageErrorRes = imageErrorRes
    }
}
