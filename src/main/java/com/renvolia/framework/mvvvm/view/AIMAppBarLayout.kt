/*
 * Subclass of the Material AppBarLayout that adds no behaviour of its own. Each constructor
 * forwards to the matching superclass constructor and then calls init.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

@Suppress("unused", "MemberVisibilityCanBePrivate")
open class AIMAppBarLayout : AppBarLayout {

    /*_________________________________________________________________________________________________
      Instantiation
      _______________________________________________________________________________________________*/

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, def: Int) : super(context,
                                                                          attrs,
                                                                          def) {
        init()
    }

    /**
     * Runs after the superclass constructor for views built in code and views inflated from XML
     * alike, so setup placed here covers every path; it is empty for now.
     */
    fun init() {

    }

}
