package app.player3

import com.renvolia.framework.videoplayer.VideoPlayer
import disposable.Disposable
import disposable.DisposableAcquirer

/**
 * Implementations take ownership of disposables passed to acquire and become responsible for them.
 */
interface ControlledVideoView : DisposableAcquirer {

    override fun acquire(disposable: Disposable)

    /**
     * Sets the associated [VideoPlayer].
     *
     * @param controller - the [VideoPlayer] controller
     */
    fun setController(controller: VideoPlayer?)
}
