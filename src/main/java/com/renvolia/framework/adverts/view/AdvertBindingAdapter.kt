/*
 * Binding adapter for an AIMAdView slot. The JvmName line fixes the name of the Java class on
 * which the generated binding code calls the adapter.
 */
@file:JvmName("AdvertBindingAdapter")

package com.renvolia.framework.adverts.view

import adcontrol.AdvertListener
import advert.AdvertConfig
import androidx.databinding.BindingAdapter
import com.renvolia.framework.adverts.aim.AdProviderAIM

/**
 * Gives the advert slot its listener and then its config, so the listener already holds the
 * slot's controller when the advert view for the config is created. Without a config (no advert
 * for this place) the slot keeps what it has and stays hidden until an advert loads.
 */
@BindingAdapter(value = ["advertConfig", "advertListener"], requireAll = false)
fun setAdvertConfig(adView: AIMAdView, config: AdvertConfig?, listener: AdvertListener?) {
    // Because requireAll is false, a layout that binds only advertConfig arrives here with a null
    // listener, and the slot's current listener is then left in place.
    if (listener != null) adView.setListener(listener)
    // A layout that binds only advertListener always stops here.
    if (config == null) return
    // The in-house ad server's slot is filled once its feed has answered.
    if (config.advertProvider === AdProviderAIM) AdProviderAIM.whenFeedAnswered { adView.setConfig(config) }
    else adView.setConfig(config)
}
