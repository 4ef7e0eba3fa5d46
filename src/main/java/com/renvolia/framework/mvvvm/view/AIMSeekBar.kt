/*
 * AppCompatSeekBar subclass whose three constructors forward unchanged to the superclass, plus a
 * nested listener interface for reporting that a user started seeking and the progress value they
 * chose.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A handy progress bar for displaying progress
 */
class AIMSeekBar : AppCompatSeekBar {

    interface OnSeekChangeListener {
        fun onUserStartChangedSeekProgress()
        fun onUserChangedSeekProgress(progress: Int)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
