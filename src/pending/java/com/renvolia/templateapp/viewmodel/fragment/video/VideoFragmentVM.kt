package com.renvolia.templateapp.viewmodel.fragment.video

import android.app.PictureInPictureParams
import androidx.lifecycle.ViewModel
import app.player3.ControlledVideoView
import video.VideoViewProvider
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.player.DefaultService
import com.renvolia.framework.videoplayer.VideoPlayer
import com.renvolia.framework.videoplayer.VideoPlayerConfig
import disposable.Disposable

class VideoFragmentVM: ViewHolderViewModel<VideoFragmentVM.VideoView2>(), ControlledVideoView {

    private var disposable: Disposable? = null

    private var player: DefaultService? = null

    private var controller: VideoPlayer? = null

    var config: VideoPlayerConfig

    interface VideoView2: ViewHolderViewModel.ViewBinder {
        override fun bindData(o: ViewModel)
    }

    // region View model init
    fun init(videoUrl: String?, title: String?, imageUrl: String?, autoplay: Boolean? = true) {
        // Stored so setController, which may run later, can decide between starting playback and
        // only preparing it.
        this.autoplay = autoplay

        player = DefaultService(
            theImageUrl = imageUrl,
            theTitle = title
        ).also {
            // The main and backup streams point at the same URL, so falling back retries the same
            // address.
            it.addSource(
                DefaultService.OfflineSource(
                    theHqStream = DefaultService.OfflineSource.OfflineMediaStream(
                        theMediaUrl = videoUrl,
                        theMimeType = "audio/mpegurl"
                    ),
                    theLqStream = DefaultService.OfflineSource.OfflineMediaStream(
                        theMediaUrl = videoUrl,
                        theMimeType = "audio/mpegurl"
                    )
                )
            )
        }

        getView()?.bindData(this)
    }
    // endregion

    // region View model final teardown
    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
        // Released so the view model does not keep the view's player controller after the view is
        // gone.
        controller = null
    }
    // endregion

    // region ControlledVideoView handling
    override fun acquire(disposer: Disposable) {
        disposable = disposer
    }

    private var autoplay: Boolean? = true

    override fun setController(controller: VideoPlayer?) {
        this.controller = controller

        // If the controller arrives before init, player is still null and nothing is started.
        // Index 0 selects the only service in the list.
        player?.let {
            if (autoplay == true) {
                this.controller?.play(listOf(it), 0)
            } else {
                this.controller?.init(listOf(it), 0)
            }
        }
    }
    // endregion

    // region Player config
    init {
        this.config = VideoPlayerConfig(
            videoPlayerViewProvider = VideoViewProvider,
            pipParams = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PictureInPictureParams.Builder().setAutoEnterEnabled(true).build()
            } else null
        )
    }
    // endregion
}
