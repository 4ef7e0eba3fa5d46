/*
 * Extensions for the now-playing view. One turns a flag into requesting or clearing focus. The
 * other makes the now-playing call with title, subtitle and image values exactly as given, nulls
 * included.
 */
package app.tv.ext

import com.renvolia.framework.tv.view.view.AIMTVNowPlayingView

fun AIMTVNowPlayingView.focused(focus: Boolean) {
    if (focus) requestFocus() else clearFocus()
}

fun AIMTVNowPlayingView.setNowPlaying(title: String?,
                                      subtitle: String?,
                                      imageUrl: String?,
                                      imageErrorUrl: String?,
                                      imageErrorRes: Int?) {
    this.setNowPlaying(
        title,
        subtitle,
        imageUrl,
        imageErrorUrl,
        imageErrorRes
    )
}
