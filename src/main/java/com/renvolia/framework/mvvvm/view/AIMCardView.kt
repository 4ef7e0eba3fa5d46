/*
 * Open subclass of the AndroidX CardView with no added behaviour; its three constructors hand
 * their arguments straight to CardView.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

@Suppress("unused", "MemberVisibilityCanBePrivate")
open class AIMCardView : CardView {

    /*_________________________________________________________________________________________________
      Instantiation
      _______________________________________________________________________________________________*/

    constructor(context: Context) : super(context)
    /**
     * The AttributeSet is declared non-null, so Kotlin callers cannot pass null; layout inflation
     * uses this two-argument form.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context,
                                                               attrs)

    /**
     * defStyle names a theme attribute for the default style and is forwarded unchanged.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context,
                                                                              attrs,
                                                                              defStyle)

}
