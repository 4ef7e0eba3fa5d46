package com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup

/**
 * Wraps a child item view model and routes channel selection to the view.
 */
class ODChannelListItemViewVM : ViewHolderViewModel<ODChannelListItemViewVM.ChannelListItemView>() {

    interface ChannelListItemView : ViewHolderViewModel.ViewBinder {
        override fun bindData(vm: ViewModel) {}
        fun bindData(vm: ODChannelListItemViewVM) {}

        fun onChannelSelected(channel: Startup.Station.Feed)
    }

    /**
     * The child view model is created on first access and tied to this one.
     */
    private val itemViewModelLazy = ChildAIMViewModelLazy(this, ODChannelItemViewVM::class)

    val itemViewVM: ODChannelItemViewVM get() = itemViewModelLazy.value

    private var feature: Startup.Station.Feature? = null
    private var feed: Startup.Station.Feed? = null

    fun init(feature: Startup.Station.Feature, channel: Startup.Station.Feed) {
        this.also {
            it.feed = channel
            it.feature = feature

            itemViewVM.init(feature = feature, channel = channel)
        }
    }

    /**
     * Does nothing until init has supplied a channel.
     */
    fun onSelected() {
        feed?.let {
            view?.onChannelSelected(it)
        }
    }

}
