/*
 * A card view that hooks into the host activity's back navigation while it is shown. show makes
 * the card visible and, when the host is a RestartingActivity, registers and enables a back
 * callback on that activity's dispatcher. hide makes the card GONE and disables the callback, so
 * back presses go back to normal handling. Losing focus also hides the card, but only by changing
 * its visibility.
 */
package com.renvolia.templateapp.view.view

import activity.RestartingActivity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.activity.OnBackPressedCallback
import com.renvolia.framework.mvvvm.view.AIMCardView
import app.image3.getActivity

class PlayBarExpandedCard : AIMCardView {

    /**
     * The callback is created enabled. Registering it with the activity as lifecycle owner lets
     * the dispatcher drop it when that activity is destroyed.
     */
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@PlayBarExpandedCard.show(false)
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (!gainFocus) visibility = GONE
    }

    /**
     * If the host is not a RestartingActivity, the card becomes visible but back presses are not
     * intercepted.
     */
    fun show() {
        visibility = VISIBLE
        val activity = getActivity() as? RestartingActivity
        activity?.let {
            it.onBackPressedDispatcher.addCallback(
                it,
                backPressedCallback
            )
            backPressedCallback.isEnabled = true
        }
    }

    fun hide() {
        visibility = GONE
        backPressedCallback.isEnabled = false
    }
}
