/*
 * Backs one hero slide row of the first default theme. init stores the slide, its background URL
 * and the station's default hero image, then subscribes to hero metadata so that
 * descriptionAvailable tracks whether the current state yields a slide description. onCleared
 * removes that same observer instance, and the bound Default1View receives the slide when the more
 * option is chosen.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.default1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.theme.HeroIconColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.OptionType
import images.StationDefaultHeroImage

class Default1VM(var heroIconColor: HeroIconColor) : ViewHolderViewModel<Default1VM.Default1View>() {

    private var heroSlide: Startup.Station.Feature.HeroSlide? = null

    lateinit var strings: Languages.Language.Strings

    var heroBackgroundUrl: String? = null
    var defaultHeroImageRes: Int? = null

    val descriptionAvailable = MutableLiveData<Boolean>()

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        heroSlide = slide
        heroBackgroundUrl = slide.url
        TemplateAppCore.currentStation?.stationId?.let {
            // Left null when there is no current station or it has no id, so the view then has no
            // default image.
            defaultHeroImageRes = StationDefaultHeroImage(it, Startup.HeroType.DEFAULT_THEME_1).resourceId
        }
        // descriptionAvailable is written only from this observer, so it holds no value until a
        // state is delivered.
        MetaDataRepo.startObservingHeroState(heroStateObserver)
    }

    override fun onCleared() {
        super.onCleared()
        MetaDataRepo.stopObservingHeroState(heroStateObserver)
    }

    private fun refresh(heroState: MetaDataState) {
        // False when the description is null or empty, and true for any other text.
        this.descriptionAvailable.value =
                !TemplateAppCore.getHeroSlideDescription(heroState).isNullOrEmpty()
    }

    fun onMoreOptionSelected() {
        // Sends a null slide if init has not run, and does nothing while no view is bound.
        view?.onOptionSelected(type = OptionType.MORE, data = heroSlide)
    }

    private val heroStateObserver = Observer<MetaDataState> { heroState ->
        refresh(heroState)
    }

    interface Default1View : ViewHolderViewModel.ViewBinder {

        fun onOptionSelected(type: OptionType, data: Startup.Station.Feature.HeroSlide?)

        override fun bindData(owner: ViewModel)

        fun bindData(vm: Default1VM) {
        }

    }

}
