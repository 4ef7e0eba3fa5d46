package com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.theme.PrimaryColor
import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import images.StationFeedDefaultImage

class ODChannelItemViewVM(style: Styles.Style, strings: Languages.Language.Strings) :
    ViewHolderViewModel<ODChannelItemViewVM.ChannelItemView>() {

    interface ChannelItemView : ViewHolderViewModel.ViewBinder {
        override fun bindData(vm: ViewModel) {}
        fun bindData(vm: ODChannelItemViewVM) {}
    }

    var style: Styles.Style = style
    var strings: Languages.Language.Strings = strings
    private var feature: Startup.Station.Feature? = null
    private var feed: Startup.Station.Feed? = null
    var imageUrl: String? = null
    var title: String? = null
    var description: String? = null
    var subTitle: String? = null
    var subTitleVisible: Boolean = false

    // Keeps the lock state in step with the login state
    private val loggedInObserver = Observer<Boolean> { applyLoginLock(this, it) }

    /**
     * If the feature is null the lock state is left as it was rather than reset, so a login change
     * never clears a lock with no feature to decide it.
     */
    private fun applyLoginLock(vm: ODChannelItemViewVM, loggedIn: Boolean) {
        vm.contentLocked.value =
            vm.feature?.shouldLockForLoginState(loggedIn) ?: vm.contentLocked.value
    }

    private var loggedInSource: MutableLiveData<Boolean>? = null

    var contentLocked = MutableLiveData<Boolean>()
    var defaultImageRes: Int? = null

    lateinit var primaryColor: PrimaryColor

    /**
     * Calling this again adds the same observer once more to the login source; observeForever
     * ignores a repeat of the same observer, and onCleared removes it.
     */
    fun init(feature: Startup.Station.Feature, channel: Startup.Station.Feed) {
        this.also {
            it.feed = channel
            it.feature = feature

            imageUrl = channel.thumbnailImageUrl

            title = channel.title
            description = channel.description

            val featureId = feature.id
            val channelId = channel.id

            // Both ids are needed to look up episodes; with either missing the count falls back to
            // zero.
            val items = if (featureId != null && channelId != null)
                ODFeedRepo.getODItemsForId(featureId, channelId)
            else
                null

            val subTitleCount = items?.size ?: 0

            // The count is always written into the text, e.g. "0 episodes", but only shown when
            // above zero.
            this.subTitle = "$subTitleCount ${strings.podcasts_channel_list_episodes}"

            subTitleVisible = subTitleCount > 0

            // Seeds the lock from the current login state so the view is right before the first
            // observer callback.
            contentLocked.value = feature.shouldLockForLoginState(
                DelegatingLoginRepo.isLoggedIn()
            )

            val loggedInObs = DelegatingLoginRepo.loggedInObs
            // observeForever has no lifecycle owner, so the observer stays registered until
            // onCleared removes it.
            loggedInObs.observeForever(loggedInObserver)
            loggedInSource = loggedInObs

            // A default image is only set when station, feature and channel ids are all present;
            // otherwise it stays as before.
            TemplateAppCore.currentStation?.stationId?.let {
                feature.id?.let { featureId ->
                    channel.id?.let { channelId ->
                        defaultImageRes = StationFeedDefaultImage(
                            stationId = it,
                            featureId = featureId,
                            feedId = channelId
                        ).resourceId
                    }
                }
            }

            view?.bindData(this)
        }
    }

    override fun onCleared() {
        super.onCleared()
        loggedInSource?.removeObserver(loggedInObserver)
    }

}
