package util

import android.content.Context
import android.util.TypedValue

/**
 * Converts a size in density-independent pixels to pixels on this context's display.
 */
fun Context.toPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
