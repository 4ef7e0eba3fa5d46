/*
 * Holds the hero slide for an image hero and exposes the slide's url as heroBackgroundUrl. The url
 * stays null until init is called.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.image1

import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.startup.Startup
import app.viewmodel.ViewHolderViewModel

class Image1VM : ViewHolderViewModel<Image1VM.View2>() {
    interface View2 : ViewHolderViewModel.ViewBinder {
        override fun bindData(owner: ViewModel)
        fun bindData(vm: Image1VM) {}
    }

    private lateinit var heroSlide: Startup.Station.Feature.HeroSlide
    var heroBackgroundUrl: String? = null

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        heroSlide = slide
        heroBackgroundUrl = slide.url
    }

    override fun onCleared() {
        super.onCleared()
    }
}
