package app.player

import android.app.PictureInPictureParams
import app.image2.ImageRequestFactory
import com.renvolia.framework.base.analytics.AnalyticsService

/**
 * A [PlayerViewConfig] wraps a [videoPlayerViewProvider] and provides config for display methods
 *
 * @param videoPlayerViewProvider our [PlayerService] wrapped by this config
 * @param analytics the [AnalyticsService] optional
 * @param seekForwardIntervalMs the amount of time in MS to seek forward
 * @param seekBackwardIntervalMs the amount of time in MS to seek backward
 * @param imageRequestFactory the [ImageRequestFactory] optional
 * @param exitButtonEnabled whether to display exit button (default = false)
 * @param pipButtonEnabled whether to display picture in picture (default = false)
 * @param pipParams the [PictureInPictureParams] describing the initial size and content of the picture-in-picture window.
 *  This could be also be built in onPictureInPictureRequested(PictureInPictureParams) when
 *  the system is requesting picture-in-picture mode to get hints about how to animate
 *  into a picture-in-picture window in differing scenarios. Called when starting picture-in-picture
 *  for an Activity that is set to [configChanges][Activity.getConfigChanges].
 */
open class PlayerViewConfig(
  open val videoPlayerViewProvider: PlayerService<*>,
  open var analytics: AnalyticsService? = null,
  open var seekForwardIntervalMs: Long = 10_000,
  open var seekBackwardIntervalMs: Long = 10_000,
  open var imageRequestFactory: ImageRequestFactory?,
  open var exitButtonEnabled: Boolean = false,
  open var pipButtonEnabled: Boolean = false,
  open var pipParams: PictureInPictureParams? = null
)
