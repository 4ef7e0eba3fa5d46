/*
 * Receives the controller's show and hide events and, as a DisposableAcquirer, accepts disposables
 * through acquire.
 */
package com.renvolia.framework.tv.view.view.playbackcontroller

import disposable.Disposable
import disposable.DisposableAcquirer

interface PlaybackControllerListener : DisposableAcquirer {
    override fun acquire(disposable: Disposable)
    fun onShowPlaybackController()
    fun onHidePlaybackController()
}
