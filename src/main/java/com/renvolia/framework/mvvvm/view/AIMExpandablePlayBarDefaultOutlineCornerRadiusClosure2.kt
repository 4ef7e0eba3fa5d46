/*
 * Supplies a default outline corner radius of 16 dp converted to whole pixels for the play bar's
 * screen density.
 */
package com.renvolia.framework.mvvvm.view

import android.util.TypedValue

internal class AIMExpandablePlayBarDefaultOutlineCornerRadiusClosure2(private val playBar: AIMExpandablePlayBar) :
    Function0<Int> {

    /**
     * Invokes the function.
     */
    override fun invoke(): Int {
        val cornerRadiusInDp = 16f

        // At density 2.0 this yields 32f, and toInt truncates any fraction.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            cornerRadiusInDp,
            playBar.resources.displayMetrics
        )
            .toInt()
    }
}
