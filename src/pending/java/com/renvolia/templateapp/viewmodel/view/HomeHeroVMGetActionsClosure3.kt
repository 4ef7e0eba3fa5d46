package com.renvolia.templateapp.viewmodel.view

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.home.hero.HomeHeroRepo

internal class HomeHeroVMGetActionsClosure3(private val slide: Startup.Station.Feature.HeroSlide?, private val vm: HomeHeroVM) : () -> Unit {
    /**
     * Nothing happens when the slide has no phone number or no view is bound.
     */
    override fun invoke() {
        HomeHeroRepo.getPhoneNumberForSlide(slide)?.let { callActions ->
            vm.view?.callStation(callActions)
        }
    }
}
