/*
 * ProgressBar subclass that adds no behaviour: each of its three constructors passes its arguments
 * unchanged to the matching ProgressBar constructor.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * @see [android.widget.ProgressBar]
 * A handy progress bar for displaying progress
 *
 */
class AIMProgressBar : ProgressBar {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
