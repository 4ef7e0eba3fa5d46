/*
 * Backs a hero slide row of the second default theme and owns a child HomeHeroOptionsVM, which
 * reports option choices back through the View2 interface. init wires up the child, applies the
 * current metadata state at once and then follows later hero states. Each refresh recomputes the
 * background URL and default image, passes the state on to the child and updates
 * descriptionAvailable.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.default2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM
import images.StationDefaultHeroImage

class Default2VM : ViewHolderViewModel<Default2VM.Default2View>(), HomeHeroOptionsVM.View2 {

    private var heroSlide: Startup.Station.Feature.HeroSlide? = null

    var heroBackgroundUrl: String? = null
    var defaultHeroImageRes: Int? = null

    private var heroState: MetaDataState = MetaDataState.STATE_UNKNOWN
    private val heroOptionsVmLazy: Lazy<HomeHeroOptionsVM> = ChildAIMViewModelLazy(this, HomeHeroOptionsVM::class)
    val heroOptionsVM: HomeHeroOptionsVM by heroOptionsVmLazy

    val descriptionAvailable = MutableLiveData<Boolean>()

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        heroSlide = slide
        with(heroOptionsVM) {
            // Points the child's callbacks at this object before initialising the child with the
            // same slide.
            view = this@Default2VM
            init(slide)
        }
        // Applied right away so the row reflects the present state even before the observer fires.
        refresh(MetaDataRepo.getCurrentMetaDataState())
        MetaDataRepo.startObservingHeroState(heroStateObserver)
    }

    override fun onCleared() {
        super.onCleared()
        MetaDataRepo.stopObservingHeroState(heroStateObserver)
    }

    override fun onOptionSelected(type: OptionType, data: Startup.Station.Feature.HeroSlide?) {
        // Only the option type reaches the bound view; the slide argument is dropped, and nothing
        // happens while no view is bound.
        view?.onOptionSelected(type = type)
    }

    private fun refresh(heroState: MetaDataState) {
        heroBackgroundUrl = heroSlide?.url
        TemplateAppCore.currentStation?.stationId?.let {
            // When there is no station id, the image from an earlier refresh is kept rather than
            // cleared.
            defaultHeroImageRes = StationDefaultHeroImage(it, Startup.HeroType.DEFAULT_THEME_2).resourceId
        }
        heroOptionsVM.refresh(heroState)
        // False when the description is null or empty, and true for any other text.
        this.descriptionAvailable.value =
                !TemplateAppCore.getHeroSlideDescription(heroState).isNullOrEmpty()
    }

    /**
     * Records the latest state before refreshing, so heroState follows the repository after the
     * initial STATE_UNKNOWN.
     */
    private val heroStateObserver = Observer<MetaDataState> { heroState ->
        this.heroState = heroState
        refresh(heroState)
    }

    interface Default2View : ViewHolderViewModel.ViewBinder {

        fun onOptionSelected(type: OptionType)

        override fun bindData(owner: ViewModel)

        fun bindData(vm: Default2VM) {
        }

    }

}
