/*
 * Single-method callback that receives a Boolean fullscreen state.
 */
package app.resources2

interface FullscreenListener {
    fun onFullscreen(fs: Boolean)
}
