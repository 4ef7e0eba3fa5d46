/*
 * Supplies a default outline spacing: the large_spacing dimension in pixels, read through the play
 * bar's context and rounded to the nearest pixel.
 */
package com.renvolia.framework.mvvvm.view

import com.renvolia.framework.mvvvm.R
import kotlin.math.roundToInt

internal class AIMExpandablePlayBarDefaultOutlineSpacingClosure2(private val playBar: AIMExpandablePlayBar) :
    Function0<Int> {

    /**
     * Invokes the function.
     */
    override fun invoke(): Int {
        return playBar.context.resources.getDimension(R.dimen.large_spacing)
            .roundToInt()
    }
}
