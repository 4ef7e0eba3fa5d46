/*
 * Wrapper that accepts nullable arguments and forwards to the view's initialiseView only when
 * config and listener are both present.
 */
package app.resources2

import com.renvolia.framework.youtube.AIMYouTubePlayerView

fun AIMYouTubePlayerView.initialiseView(config: PlayerConfig?, listener: InitialisationListener?) {
    if (config != null && listener != null) initialiseView(config, listener)
}
