/*
 * Radio button that can take its typeface from layout XML. The font name comes from the radFont
 * attribute or, failing that, the raw android:tag value; every @ is removed and the rest tried as
 * a string resource name whose text then names the font, else the stripped text itself goes to
 * FontCache. The one-argument constructor sets no font.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.renvolia.framework.mvvvm.R
import app.util.FontCache

class AIMRadioButton : AppCompatRadioButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AIMRadioButton, 0, 0)

        var font = array.getString(R.styleable.AIMRadioButton_radFont)
        array.recycle()

        // Read only when radFont is absent.
        if (font == null) {
            font = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")
        }

        if (null != font) {
            try {
                val fontValue = font.replace("@", "")
                val id = context.resources.getIdentifier(fontValue, "string", context.packageName)
                // Example: "@title_font" becomes "title_font"; if a string resource of that name
                // exists its value is the font name, otherwise "title_font" is used directly.
                typeface = if(id == 0) {
                    FontCache.getTypeface(fontValue)
                } else {
                    FontCache.getTypeface(context.getString(id))
                }
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        // Same steps as the two-argument constructor, except that defStyle lets a theme style
        // supply radFont.
        val array = context.obtainStyledAttributes(attrs, R.styleable.AIMRadioButton, defStyle, 0)

        var font = array.getString(R.styleable.AIMRadioButton_radFont)
        array.recycle()

        if (font == null) {
            font = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")
        }
        if (null != font) {
            try {
                val fontValue = font.replace("@", "")
                val id = context.resources.getIdentifier(fontValue, "string", context.packageName)
                typeface = if(id == 0) {
                    FontCache.getTypeface(fontValue)
                } else {
                    FontCache.getTypeface(context.getString(id))
                }
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }
        }
    }

}
