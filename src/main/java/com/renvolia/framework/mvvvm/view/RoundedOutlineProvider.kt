/*
 * Shapes the play bar's outline as a rounded rectangle that depends on how far the bar has slid
 * down. Inset and bottom margin scale with translationY, and the corners are rounded only while
 * the bar is translated.
 */
package com.renvolia.framework.mvvvm.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.math.roundToInt

class RoundedOutlineProvider internal constructor(
    private val baseRadius: Int,
    private val playBar: AIMExpandablePlayBar,
    private val cornerRadius: Int
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        // The ratio is set to 1 when containerHeight is 0 or less, which avoids dividing by zero.
        val percentOffset = when (playBar.containerHeight <= 0) {
            true -> 1f
            false -> playBar.translationY / playBar.containerHeight
        }
        // With baseRadius 20, containerHeight 1000 and translationY 500, the inset is 10 px on
        // each side.
        val safeRadius = baseRadius.times(percentOffset).roundToInt()
        val expandedY = playBar.containerHeight - playBar.collapsedHeight - playBar.containerBottomMargin
        // When no expanded travel remains, or the bar sits exactly at expandedY, the full bottom
        // margin applies.
        val reverseOffset = when (expandedY <= 0 || playBar.translationY.roundToInt() == expandedY) {
            true -> 1f
            false -> playBar.translationY / expandedY
        }
        val bottomMargin = playBar.containerBottomMargin.times(reverseOffset).roundToInt()

        outline.setRoundRect(
            safeRadius,
            safeRadius,
            view.width - safeRadius,
            playBar.collapsedHeight - safeRadius -
                    bottomMargin + (playBar.containerHeight - playBar.collapsedHeight -
                    playBar.translationY.roundToInt()),
            when (playBar.translationY > 0) {
                true -> cornerRadius.toFloat()
                false -> 0f
            }
        )
    }
}
