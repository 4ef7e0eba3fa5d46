/*
 * Player controls covering setup, release, play, pause, position in milliseconds, cueing by id,
 * and fullscreen, plus Disposable's dispose.
 */
package app.resources2

import disposable.Disposable

interface VideoPlayer : Disposable {
    fun initialisePlayer()
    fun releasePlayer()
    fun play()
    fun pause()
    fun getPositionMs(): Long
    fun cueVideo(id: String, title: String?)
    fun setFullScreen(fs: Boolean)
    override fun dispose()
}
