/*
 * Extension helpers that pick a source's high- or low-quality bearer and apply a config with an
 * optional listener to a video view.
 */
@file:JvmName("PlayerExtensionsKt")

package app.player3

import com.renvolia.framework.videoplayer.AIMVideoView
import com.renvolia.framework.videoplayer.VideoPlayerConfig
import player.core.Bearer
import player.core.StreamingSource

fun StreamingSource.getHQOrLQStream(hq: Boolean): Bearer? {
    return if (hq) {
        hqStream
    } else {
        lqStream
    }
}

fun AIMVideoView.setVideoConfig(
    config: VideoPlayerConfig?,
    listener: ControlledVideoView?
) {
    // A null config returns early, so the listener is not attached either.
    config ?: return
    listener?.let {
        setListener(it)
    }
    setConfig(config)
}
