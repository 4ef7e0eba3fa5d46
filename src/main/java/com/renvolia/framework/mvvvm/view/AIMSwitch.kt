package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * @see [android.widget.Switch]
 *
 * AIMSwitch is a two-state toggle switch widget that can select between two options.
 */
class AIMSwitch : SwitchCompat {


    /**
     * Only constructors are defined; behaviour comes from SwitchCompat.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
