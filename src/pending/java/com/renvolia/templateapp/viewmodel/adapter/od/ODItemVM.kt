package com.renvolia.templateapp.viewmodel.adapter.od

import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.theme.PrimaryColor
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import app.util.time.toDate
import app.util.time.toDateAsString
import images.StationFeedDefaultImage
import app.download2.DownloadViewModel
import app.download.DownloadManager2
import app.download.DownloadRequest2
import player.core.MediaService
import app.viewmodel.ViewHolderViewModel

class ODItemVM : ViewHolderViewModel<ODItemVM.ODItemView>() {

    interface ODItemView : ViewHolderViewModel.ViewBinder {
        override fun bindData(vm: ViewModel)

        fun bindData(vm: ODItemVM) {}

        fun startDownload(request: DownloadRequest2)
    }

    var theme: Startup.LayoutType? = null
    var odItem: ODItem? = null

    var title: String? = null
    var publishDate: String? = null
    private var downloadRequest: DownloadRequest2? = null

    val downloadableItemVM: DownloadViewModel by ChildAIMViewModelLazy(this, DownloadViewModel::class)
    lateinit var downloadManager: DownloadManager2
    private var loggedInObservable: MutableLiveData<Boolean>? = null

    fun init(theme: Startup.LayoutType, odItem: ODItem, playlist: List<ODItem>) {
        this.theme = theme
        this.odItem = odItem

        // Stays null when the item has no publish date or it fails to parse.
        publishDate = odItem.publishDate?.toDate()?.toDateAsString(format = "d MMM yyyy")
        // Strips HTML markup from the title; a missing title gives an empty string.
        title = HtmlCompat.fromHtml(odItem.title ?: "", 0).toString()

        // Seeds the lock from the current login state so the row is correct before the observer
        // first fires.
        contentLocked.value = odItem.feature.shouldLockForLoginState(DelegatingLoginRepo.isLoggedIn())
        // The observer is held forever and only removed in onCleared; the stored reference is what
        // allows that removal.
        loggedInObservable = DelegatingLoginRepo.loggedInObs.also { loggedIn ->
            loggedIn.observeForever(loggedInObserver)
        }

        // The default image is set only when station, feature and feed ids are all present;
        // otherwise it keeps its previous value, which may be from an earlier item.
        TemplateAppCore.currentStation?.stationId
            ?.let { sId ->
                odItem.feature.id
                    ?.let { f_id ->
                        odItem.feed.id
                            ?.let { fId ->
                                defaultImageRes = StationFeedDefaultImage(sId, f_id, fId).resourceId
                            }
                    }
            }

        downloadRequest = DownloadRequest2(content = odItem)
        // downloadManager and player are lateinit and must be assigned before init, or this call
        // throws.
        downloadableItemVM.init(
            service = odItem,
            list = playlist,
            player = player,
            downloadManager = downloadManager
        )

    }

    private val loggedInObserver = Observer<Boolean> { updateContentLocked(this, it) }

    private fun updateContentLocked(vm: ODItemVM, loggedIn: Boolean) {
        // Keeps the current lock value when there is no item or feature, so a login change before
        // init never clears the lock.
        vm.contentLocked.value = vm.odItem?.feature?.shouldLockForLoginState(loggedIn) ?: vm.contentLocked.value
    }

    fun isCurrentService(service: MediaService?): Boolean = downloadableItemVM.isCurrentService(service)

    fun download() {
        odItem?.let { item ->
            view?.startDownload(DownloadRequest2(item.getDownloadTitle(), content = item))
        }
    }

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor

    override fun onCleared() {
        super.onCleared()
        loggedInObservable?.removeObserver(loggedInObserver)
    }

    var defaultImageRes: Int? = null

    /**
     * Starts the login process if the odItem is locked for the current login state, otherwise toggles playback
     */
    fun onPlaybackToggle() {
        // Rechecks login at tap time rather than trusting contentLocked; an item with no feature
        // counts as unlocked.
        val locked = odItem?.feature?.shouldLockForLoginState(DelegatingLoginRepo.isLoggedIn()) ?: false
        if (locked) {
            DelegatingLoginRepo.startLoginProcess(false)
        } else {
            downloadableItemVM.onPlaybackToggle()
        }
    }

    lateinit var player: PlayerController
    var contentLocked: MutableLiveData<Boolean> = MutableLiveData()
}
