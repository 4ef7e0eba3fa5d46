/*
 * Final subclass of AppCompatCheckBox that adds nothing; its constructors only forward their
 * arguments to the superclass.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

@Suppress("unused")
class AIMCheckBox : AppCompatCheckBox {

    /*_________________________________________________________________________________________________
      Instantiation
      _______________________________________________________________________________________________*/

    constructor(context: Context) : super(context)
    /**
     * This is the form layout inflation calls, and the AttributeSet must be non-null.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context,
                                                               attrs)

    /**
     * defStyleAttr is passed through unchanged, so style resolution stays AppCompat's.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
                                                                                  attrs,
                                                                                  defStyleAttr)

}
