/*
 * Applies a font named in XML to an AppCompat button. The name comes from the custom buttonFont
 * attribute or, when that is absent, from the android:tag attribute. The typed array is recycled
 * before the font is looked up. The name, with its @ signs removed, is first tried as a string
 * resource whose value names the font; otherwise it goes straight to FontCache.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.util.FontCache
import com.renvolia.framework.mvvvm.StyleableRes

open class AimButton : AppCompatButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, StyleableRes.AimButton, 0, 0).also { ta ->
            val fontAttr = ta.getFontAttr(attrs)
            ta.recycle()
            setTypefaceFromAttr(fontAttr)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        context.obtainStyledAttributes(attrs, StyleableRes.AimButton, defStyle, 0).also {
            val fontAttr = it.getFontAttr(attrs)
            it.recycle()
            setTypefaceFromAttr(fontAttr)
        }
    }

    private fun TypedArray.getFontAttr(attrs: AttributeSet): String? {
        val fontAttr = getString(StyleableRes.AimButton_buttonFont)

        return if (fontAttr == null)
            // The tag is read as a raw attribute value, not through the typed array.
            attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")
        else fontAttr

    }

    private fun setTypefaceFromAttr(fontAttr: String?) {
        if (fontAttr != null) {
            try {
                // Removing @ turns a reference-like name into a plain resource name. When no
                // string resource has that name, getIdentifier returns 0 and the name itself goes
                // to FontCache.
                val cleanFontAttr = fontAttr.replace("@", "")
                val id = context.resources.getIdentifier(cleanFontAttr, "string", context.packageName)
                if (id == 0) {
                    val typeface = FontCache.getTypeface(cleanFontAttr)
                    setTypeface(typeface)
                } else {
                    val fontName = context.getString(id)
                    val typeface = FontCache.getTypeface(fontName)
                    setTypeface(typeface)
                }
            } catch (e: Resources.NotFoundException) {
                // A missing resource only prints a stack trace, and the button keeps its default
                // typeface.
                e.printStackTrace()
            }
        }
    }

}
