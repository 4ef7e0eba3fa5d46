package com.renvolia.framework.tv

import android.view.View
import android.view.ViewGroup
import focus.FocusAware

/**
 * Returns this View if it is AMTVFocusAware, otherwise follows the first child
 * down the hierarchy looking for one; null if none is found
 */
fun View.findFirstAMTVFocusableChild(): View? {

    // Only the first child at each level is followed, so a focus-aware view in a later sibling
    // branch is never found.
    if (this is FocusAware)
        return this
    else if (this is ViewGroup && this.childCount > 0)
        return this.getChildAt(0).findFirstAMTVFocusableChild()

    return null
}
