/*
 * Binds option configs and a view model onto horizontal hero options.
 */
@file:JvmName("HeroOptionsBindingKt")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM

// ------------------------------------------------------------


@BindingAdapter("optionButtonsConfig")
fun HomeHeroOptionsHorizontal.setHeroOptions(optionButtons: OptionButtonsConfig?) {
    // A null config is ignored, leaving the existing options.
    optionButtons?.run { setOptions(this) }
}

@BindingAdapter("vm")
fun HomeHeroOptionsHorizontal.setHeroOptionsCallback(vm: HomeHeroOptionsVM?) {
    // One view model serves as both view model and callback; null passes through.
    setViewModel(vm)
    setCallback(vm)
}

// ------------------------------------------------------------
