/*
 * Play bar callback contract that also collects disposables. Besides the adapter's card-expansion
 * and station-switch callbacks, it adds calls for when the carousel is set up and when it scrolls
 * to an item.
 */
package com.renvolia.templateapp.view.view

import com.renvolia.templateapp.core.playbar.PlayBarItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM
import disposable.Disposable
import disposable.DisposableAcquirer
import playbar.PlayBarAdapter

interface PlayBarListener : PlayBarAdapter.PlayBarCallback, DisposableAcquirer {
    override fun acquire(disposable: Disposable)

    override fun expandCard(item: PlayBarItemVM)

    fun onPlayBarCarouselInit(resettable: PlayBarCarousel)
    fun onScrolledTo(item: PlayBarItem)

    override fun switchStation(station: Startup.Station, transitionPairsProvider: TransitionPairsProvider)
}
