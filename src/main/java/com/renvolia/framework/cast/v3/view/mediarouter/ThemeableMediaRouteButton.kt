/*
 * A media route button that draws its own indicator drawable, tinted with one color and centred
 * inside the padding. Attributes read at construction set the tint, the first drawable and the
 * minimum size. setRemoteIndicatorDrawable tints each new drawable, hooks it to this view and
 * hands it to the superclass. State changes, visibility changes, onDraw and onMeasure all work
 * from that stored drawable.
 */
package com.renvolia.framework.cast.v3.view.mediarouter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import cast.R

class ThemeableMediaRouteButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.mediaRouteButtonStyle
) : MediaRouteButton(
  context,
  attrs,
  defStyleAttr
) {

  /**
   * Drawable this view draws and measures; it is replaced only through setRemoteIndicatorDrawable.
   */
  private var indicatorDrawable: Drawable? = null
  /**
   * Tint applied to each drawable that is set; transparent when the attribute is absent.
   */
  var mColor: Int = 0

  var mMinWidth: Int = 0
  var mMinHeight: Int = 0

  init {

    context.obtainStyledAttributes(
      attrs,
      R.styleable.ThemeableMediaRouteButton,
      defStyleAttr,
      0
    ).apply {

      // The color is read before the drawable is set, so the first drawable gets this tint.
      mColor = getColor(R.styleable.ThemeableMediaRouteButton_iconColor, Color.TRANSPARENT)

      setRemoteIndicatorDrawable(getDrawable(R.styleable.ThemeableMediaRouteButton_routeEnabledDrawable))

      // Minimum sizes, used only by onMeasure; 0 when unset.
      mMinWidth = getDimensionPixelSize(R.styleable.ThemeableMediaRouteButton_android_minWidth, 0)

      mMinHeight = getDimensionPixelSize(R.styleable.ThemeableMediaRouteButton_android_minHeight, 0)

    }.recycle()

  }

  override fun drawableStateChanged() {
    super.drawableStateChanged()

    if (indicatorDrawable != null) {
      val myDrawableState = drawableState
      // Pushes the view's current state, such as pressed or focused, to the drawable and redraws
      // it.
      indicatorDrawable?.state = myDrawableState
      invalidate()
    }
  }

  /*
   * (non-Javadoc)
   * @see android.view.View#jumpDrawablesToCurrentState()
   */
  @SuppressLint("MissingSuperCall")
  override fun jumpDrawablesToCurrentState() {
    // Skips state-change animations on both the background and the indicator.
    background?.jumpToCurrentState()
    indicatorDrawable?.jumpToCurrentState()
  }

  override fun onDraw(canvas: Canvas) {
    val drawable = indicatorDrawable
    if (drawable != null) {
      val left = paddingLeft
      val right = width - paddingRight
      val top = paddingTop
      val bottom = height - paddingBottom
      val drawWidth = drawable.intrinsicWidth
      val drawHeight = drawable.intrinsicHeight
      // Integer centring: for a 48px-wide view with 4px padding on each side and a 24px drawable,
      // drawLeft = 4 + (40 - 24) / 2 = 12.
      val drawLeft = left + (right - left - drawWidth) / 2
      val drawTop = top + (bottom - top - drawHeight) / 2
      drawable.setBounds(drawLeft, drawTop, drawLeft + drawWidth, drawTop + drawHeight)
      drawable.draw(canvas)
    } else {
      // With no indicator, drawing falls back to the superclass.
      super.onDraw(canvas)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    var width = MeasureSpec.getSize(widthMeasureSpec)
    var height = MeasureSpec.getSize(heightMeasureSpec)

    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    val heightMode = MeasureSpec.getMode(heightMeasureSpec)

    // Measure our size.
    val desiredWidth = Math.max(mMinWidth, indicatorDrawable?.intrinsicWidth ?: 0)
    val desiredHeight = Math.max(mMinHeight, indicatorDrawable?.intrinsicHeight ?: 0)

    // AT_MOST caps the desired size plus padding at the limit, and UNSPECIFIED uses it as is. For
    // example, a 24px drawable with 4+4 padding under AT_MOST 100 gives 32.
    when (widthMode) {

      MeasureSpec.AT_MOST -> {
        width = Math.min(width, desiredWidth + paddingLeft + paddingRight)
      }

      MeasureSpec.EXACTLY -> {
        // it's exact already
      }

      else -> {
        width = desiredWidth + paddingLeft + paddingRight
      }

    }

    when (heightMode) {

      MeasureSpec.AT_MOST -> {
        height = Math.min(height, desiredHeight + paddingTop + paddingBottom)
      }

      MeasureSpec.EXACTLY -> {
        // it's exact already
      }

      else -> {
        height = desiredHeight + paddingTop + paddingBottom
      }

    }

    // Report our size.
    setMeasuredDimension(width, height)
  }

  /**
   * Sets the cast button icon color.
   */
  fun setIconColor(color: Int) {
    mColor = color
    // Sets the same drawable again so the new color filter is applied.
    setRemoteIndicatorDrawable(indicatorDrawable)
  }

  override fun setRemoteIndicatorDrawable(d: Drawable?) {

    // Unhooks the old drawable so it no longer invalidates or schedules work on this view.
    indicatorDrawable?.run {
      callback = null
      unscheduleDrawable(this)
    }

    indicatorDrawable = d

    indicatorDrawable?.run {

      when {
        // BlendModeColorFilter needs API 29; older versions use the PorterDuff overload.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
          colorFilter = BlendModeColorFilter(
            mColor,
            BlendMode.SRC_ATOP
          )
        }
        else -> {
          setColorFilter(mColor, PorterDuff.Mode.SRC_ATOP)
        }
      }

      // Hooks the drawable to this view and syncs it with the view's current state and visibility.
      callback = this@ThemeableMediaRouteButton
      state = drawableState
      setVisible(visibility == View.VISIBLE, false)

    }

    // The superclass receives the same tinted drawable.
    super.setRemoteIndicatorDrawable(indicatorDrawable)
  }

  override fun setVisibility(visibility: Int) {
    super.setVisibility(visibility)
    // Drawable visibility follows the view's actual visibility after the change.
    indicatorDrawable?.setVisible(getVisibility() == View.VISIBLE, false)
  }

  override fun verifyDrawable(who: Drawable): Boolean {
    // Also accepts the indicator, so redraw requests from it are honoured.
    return (super.verifyDrawable(who) || who === indicatorDrawable)
  }

}
