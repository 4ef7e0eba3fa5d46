package com.renvolia.templateapp.viewmodel.activity.video

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import app.station.WearableVM.StationChanger as StationChangeView
import app.viewmodel.ViewHolderViewModel
import app.station.WearableVM

/**
 * View model for the video screen; call init only after a view is attached, since every step
 * reaches the view through a null-safe call.
 */
class VideoActivityVM : ViewHolderViewModel<VideoActivityVM.VideoView>() {

    val wearableVM: WearableVM by ChildAIMViewModelLazy(this, WearableVM::class)

    fun init() {

        // init the wearable view model
        wearableVM.init(view)

        // bind data in the view
        view?.bindData(this)

    }

    /**
     * Define the view callbacks interface
     */
    interface VideoView : ViewHolderViewModel.ViewBinder, StationChangeView

}
