/*
 * Passes MediaPlayer callbacks on to the held splash view. When the player is prepared, it hands
 * the player over, reports the advert loaded and starts playback. Completion closes the advert,
 * and an error sends a FAILED event to the view's listeners. After cleanUp, later callbacks do
 * nothing.
 */
package com.renvolia.framework.adverts.aim.view

import android.media.MediaPlayer

import com.renvolia.framework.base.advert.AIMAdEvent

internal class SplashAdMediaListener(var view: AIMSplashAdView?) : MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    fun cleanUp() {
        view = null
    }

    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        view?.closeAdvert()
    }

    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        mediaPlayer?.let { view?.setMediaPlayer(it) }
        view?.onAdvertLoaded()
        mediaPlayer?.start()
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        view?.listeners?.forEach {
            it.onAdvertEvent(
                AIMAdEvent(
                    AIMAdEvent.AdvertEventType.FAILED
                )
            )
        }
        // Returning true tells MediaPlayer the error is handled, so it does not also raise a
        // completion callback, which would close the advert.
        return true // assume handled
    }

}
