/*
 * Converts between dp and pixels using the system display metrics, rounding the result to the
 * nearest Int.
 */
package app.core

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

val Number.dpToPx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ).roundToInt()

/**
 * With a density of 2.0, 31 px gives 15.5, which rounds to 16.
 */
val Number.pxToDp: Int
    get() = (toFloat() / Resources.getSystem().displayMetrics.density).roundToInt()
