package com.renvolia.templateapp.view.view

import com.renvolia.templateapp.core.startup.Startup

/**
 * Receives the option chosen on a hero slide, together with that slide.
 */
interface HeroOptionSelectionListener {

    /** Called when an [OptionType] is selected for a [Startup.Station.Feature.HeroSlide] */
    fun onOptionSelected(
        optionType: OptionType,
        heroSlide: Startup.Station.Feature.HeroSlide?
    )
}
