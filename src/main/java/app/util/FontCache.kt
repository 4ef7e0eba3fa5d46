/*
 * Loads typefaces from assets/fonts and keeps them by file name; getTypeface returns null for a
 * font that was never added or failed to load.
 */
package app.util

import android.content.Context
import android.graphics.Typeface
import java.util.HashMap

object FontCache {

    private val typefaces = HashMap<String, Typeface?>()

    fun addTypeface(context: Context, fontName: String) {
        try {
            val tf = Typeface.createFromAsset(context.assets, "fonts/$fontName")
            tf?.let { typefaces[fontName] = tf }
        } catch (e: Exception) {}
    }

    fun getTypeface(fontName: String) = typefaces[fontName]
}
