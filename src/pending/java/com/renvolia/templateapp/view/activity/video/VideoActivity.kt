package com.renvolia.templateapp.view.activity.video

import androidx.lifecycle.ViewModel
import android.os.Bundle
import app.databinding.VideoActivityBinding
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.framework.mvvvm.ActivityViewBindingDelegate
import com.renvolia.framework.mvvvm.setFullScreen
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.ViewIds
import com.renvolia.templateapp.core.ActivityAIMViewModelLazy
import com.renvolia.templateapp.view.fragment.video.VideoFragment
import com.renvolia.templateapp.viewmodel.activity.video.VideoActivityVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoActivity : HiltVideoActivityBase(), VideoActivityVM.VideoView {

    private val viewModel: VideoActivityVM by ActivityAIMViewModelLazy(this, VideoActivityVM::class, null) {
        defaultViewModelProviderFactory
    }
    private val binding: VideoActivityBinding by ActivityViewBindingDelegate(LayoutIds.activity_video)

    // A single stack whose root fragment plays the video passed in the intent extras
    override val multiStackNavigator: MultiStackNavigator by multiStackNavigationController(
        1, ViewIds.frameContainer
    ) {
        VideoFragment.newInstance(
            intent.extras?.getString(EXTRA_VIDEO_URL),
            intent.extras?.getString(EXTRA_TITLE),
            intent.extras?.getString(EXTRA_IMAGE_URL),
            intent.extras?.getBoolean(EXTRA_AUTOPLAY) ?: true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops setup when the core is uninitialised, so the view model is never bound or
        // initialised in that case.
        if (isCoreUninitialised()) return

        // Full-screen mode is applied before the view model is bound and initialised.
        setFullScreen()
        viewModel.view = this
        viewModel.init()
    }

    override fun bindData(vm: ViewModel) {
        vm as VideoActivityVM
        binding.viewModel = vm
    }

    /**
     * Intent extra keys read when the root video fragment is built.
     */
    companion object {
        const val EXTRA_VIDEO_URL = "video_url"
        const val EXTRA_TITLE = "title"
        const val EXTRA_IMAGE_URL = "image_url"
        const val EXTRA_AUTOPLAY = "autoplay"
    }

}
