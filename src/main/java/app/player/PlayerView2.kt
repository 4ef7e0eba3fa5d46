/*
 * Base view for players: a FrameLayout that implements PlayerControls over UrlStream bearers, with
 * an extra init that takes the AppLifecycleManager.
 */
package app.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.lifecycle2.AppLifecycleManager
import player.core.UrlStream

/**
 * Abstract class extending [FrameLayout] and fulfilling [PlayerControls]
 */
abstract class PlayerView2 : FrameLayout,
  PlayerControls<UrlStream> {
  /**
   * The three constructors pass straight to FrameLayout, so subclasses can be built in code or
   * inflated from layout XML.
   */
  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  /**
   * Init
   * 
   * @param lifecycle the [AppLifecycleManager]
   */
  abstract fun init(lifecycle: AppLifecycleManager)
}
