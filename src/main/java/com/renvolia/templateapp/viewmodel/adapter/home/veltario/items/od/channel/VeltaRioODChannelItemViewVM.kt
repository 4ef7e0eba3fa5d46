/*
 * Backs an on-demand channel tile on the home screen: init stores the feature and feed and passes
 * both to an ODChannelItemViewVM child, and a tap hands the stored feed back to the bound view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM

import app.viewmodel.ViewHolderViewModel

class VeltaRioODChannelItemViewVM :
    ViewHolderViewModel<VeltaRioODChannelItemViewVM.VeltaRioODChannelItemCallbacks>() {

    private var feature : Startup.Station.Feature? = null
    private var feed : Startup.Station.Feed? = null

    lateinit var style : Styles.Style

    val itemViewVM by ChildAIMViewModelLazy(this, ODChannelItemViewVM::class)

    fun init(feature : Startup.Station.Feature, channel: Startup.Station.Feed) {
        this.feed = channel
        this.feature = feature
        itemViewVM.init(feature, channel)
    }

    /**
     * Reports the channel feed kept by init; before init, or with no bound view, the tap is
     * ignored.
     */
    fun onSelected() {
        feed?.apply { view?.onChannelSelected(this) }
    }

    interface VeltaRioODChannelItemCallbacks : ViewBinder {

        fun bindData(vm: VeltaRioODChannelItemViewVM) {}

        fun onChannelSelected(feed: Startup.Station.Feed)

    }

}
