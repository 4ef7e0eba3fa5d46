/*
 * Wraps the AppCompat Toolbar with no added behavior. The shorter constructors chain to the
 * three-argument one, passing null attributes and style zero.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/**
 * Basic Toolbar
 */
class AIMToolbar : Toolbar {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
