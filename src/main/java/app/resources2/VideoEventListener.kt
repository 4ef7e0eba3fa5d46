/*
 * Video lifecycle callbacks; onError may receive a null code and a null name.
 */
package app.resources2

interface VideoEventListener {
    fun onLoading()
    fun onLoaded(videoId: String)
    fun onAdStarted()
    fun onVideoStarted()
    fun onVideoEnded()
    fun onError(code: Int?, name: String?)
}
