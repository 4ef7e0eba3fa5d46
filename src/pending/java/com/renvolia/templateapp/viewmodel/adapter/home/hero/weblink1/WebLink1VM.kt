package com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.hero.diff.StationActions
import app.viewmodel.ViewHolderViewModel
import images.StationDefaultHeroImage
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.OptionType

class WebLink1VM : ViewHolderViewModel<WebLink1VM.View>() {

    var slide: Startup.Station.Feature.HeroSlide? = null
    var defaultHeroImageRes: Int? = null

    // Languages helper strings
    lateinit var strings: Languages.Language.Strings

    private var heroState = MetaDataState.STATE_UNKNOWN

    val heroBackgroundUrl = MutableLiveData<String>()
    val descriptionAvailable = MutableLiveData<Boolean>()

    private fun refresh(heroState: MetaDataState) {
        // Until the hero state is known nothing is published, so the URL and description flag stay
        // unset.
        if (heroState == MetaDataState.STATE_UNKNOWN) return

        heroBackgroundUrl.value = slide?.url

        val stationId = TemplateAppCore.currentStation?.stationId

        if (stationId != null)
            defaultHeroImageRes = StationDefaultHeroImage(stationId, Startup.HeroType.WEBLINK_THEME_1).resourceId

        // A missing or empty description both give false, so the flag is never null once set.
        descriptionAvailable.value = TemplateAppCore.getHeroSlideDescription(heroState)?.isNotEmpty() ?: false
    }

    /**
     * Does nothing when the slide or its link URL is missing.
     */
    fun handleMoreInfo(callback: StationActions) {
        slide?.linkUrl?.let { callback.openWebLink(it, slide?.title) }
    }

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide
        // Seeds the views from the current state at once instead of waiting for the first observer
        // callback.
        refresh(MetaDataRepo.getCurrentMetaDataState())
        // Each init registers the same observer again; onCleared is the only place it is removed.
        MetaDataRepo.startObservingHeroState(heroStateObserver)
    }

    override fun onCleared() {
        super.onCleared()
        MetaDataRepo.stopObservingHeroState(heroStateObserver)
    }

    /**
     * Declared after init and onCleared but initialised with the instance, so it is set before
     * either can run.
     */
    private val heroStateObserver = Observer<MetaDataState> { heroState ->
        onHeroStateChanged(heroState)
    }

    private fun onHeroStateChanged(heroState: MetaDataState) {
        this.heroState = heroState
        refresh(heroState)
    }

    fun openWebLink() {
        this.view?.onOptionSelected(OptionType.MORE_INFO)
    }

    interface View : ViewHolderViewModel.ViewBinder {

        // Function to handle options
        fun onOptionSelected(optionType: OptionType)

        fun bindData(vm: WebLink1VM) {}
    }
}
