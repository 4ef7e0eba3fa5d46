/*
 * Holds a video hero slide for a list item. init stores the slide and exposes its url as
 * heroArtUrl for the view to show. startVideoPlayback hands the stored slide to the attached view,
 * and does nothing before init or with no view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.video1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup

class Video1VM : ViewHolderViewModel<Video1VM.Video1View>() {

    var slide: Startup.Station.Feature.HeroSlide? = null

    lateinit var strings: Languages.Language.Strings

    val heroArtUrl = MutableLiveData<String?>()


    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide
        heroArtUrl.value = slide.url
    }

    fun startVideoPlayback() {
        slide?.also { slide ->
            view?.startVideoPlayback(slide)
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    interface Video1View : ViewHolderViewModel.ViewBinder {
        override fun bindData(owner: ViewModel)

        fun bindData(vm: Video1VM) {
        }

        /**
         * Called only with a non-null slide, through startVideoPlayback.
         */
        fun startVideoPlayback(slide: Startup.Station.Feature.HeroSlide)
    }
}
