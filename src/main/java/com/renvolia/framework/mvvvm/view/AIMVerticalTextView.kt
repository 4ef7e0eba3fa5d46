/*
 * Draws its text turned a quarter turn, so it reads vertically. Measuring lets the superclass size
 * the text as if horizontal and keeps those sizes, then swaps width and height. Drawing uses the
 * kept sizes to translate and rotate the canvas into that swapped box.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class AIMVerticalTextView : AppCompatTextView {

    private var originalWidth: Int = 0
    private var rotatedHeight: Int = 0
    private val textBounds = Rect()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {

        canvas.save()

        // Relies on onMeasure having stored the unrotated sizes; before the first measure both are
        // 0.
        canvas.translate(rotatedHeight.toFloat(), originalWidth.toFloat())
        canvas.rotate(-90f)

        // Draw the text
        val paint = getPaint().apply { setColor(getTextColors().defaultColor) }
        val plainText = getPlainText()
        paint.getTextBounds(plainText, 0, plainText.length, textBounds)

        val x = getCompoundPaddingLeft().toFloat()
        // The baseline offset comes out negative whenever the text is shorter than the unrotated
        // view. For example, text 20 high in a view 40 high gives y = -10.
        val y = (textBounds.height() - rotatedHeight) / 2f

        canvas.drawText(plainText, x, y, paint)

        canvas.restore()

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        originalWidth = getMeasuredWidth()
        rotatedHeight = getMeasuredHeight()

        setMeasuredDimension(rotatedHeight, originalWidth)

    }

    private fun getPlainText(): String = super.getText().toString()

}
