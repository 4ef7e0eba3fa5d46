/*
 * Drives a hero slide that shows the latest ElleNix item from ODFeedRepo. init stores the slide,
 * applies the repo's current item, then registers itemObserver, so each later non-null item goes
 * through refresh. refresh formats the publish date, reinitialises the child odItemVM and sets
 * descriptionAvailable. The child reports download requests back through this class, which passes
 * them and option choices on to the attached View2. onCleared unregisters the observer.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.ellenix1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.download2.DownloadViewModel
import app.util.time.toDateAsString
import app.download.DownloadRequest2
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import action.model.ImageTitleInfo
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM
import images.StationDefaultImage
import java.util.Date
import java.util.Locale
import app.nowplaying.BaseViewModel

class ElleNix1VM : BaseViewModel<ElleNix1VM.View2>(), ODItemVM.ODItemView {

    interface View2 : ViewHolderViewModel.ViewBinder {
        override fun bindData(owner: ViewModel)
        fun bindData(vm: ElleNix1VM) {}

        fun onOptionSelected(option: OptionType)
        fun startDownload(request: DownloadRequest2)
    }

    private lateinit var heroSlide: Startup.Station.Feature.HeroSlide

    /**
     * Must be assigned before init, because refresh passes it on and reading an unassigned
     * lateinit throws.
     */
    lateinit var player: PlayerController

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor


    /**
     * Held in a field so the same instance is passed to both startObservingElleNix and
     * stopObservingElleNix; a new lambda would not be removed on clear.
     */
    private val itemObserver: Observer<ODItem?> = Observer { item -> onElleNixChanged(item) }
    /**
     * A null item is ignored, so the previously shown item and date stay in place.
     */
    private fun onElleNixChanged(item: ODItem?) {
        item?.let { refresh(item) }
    }

    var date = MutableLiveData<String>()

    private val odItemVMLazy: Lazy<ODItemVM> = ChildAIMViewModelLazy(this, ODItemVM::class)
    val odItemVM: ODItemVM by odItemVMLazy

    val descriptionAvailable = MutableLiveData<Boolean>()


    /**
     * Rebuilt on every read from the child's current item. The image resource is set only when
     * both the feature id and the current station id are non-null, and title and date fall back to
     * empty strings.
     */
    override val nowPlayingMetadata: ImageTitleInfo get() {
        return ImageTitleInfo(
            odItemVM.odItem?.imageUrl,
            odItemVM.odItem?.feed?.thumbnailImageUrl,
            odItemVM.odItem?.feature?.id?.let {
                TemplateAppCore.currentStation?.stationId?.let { stationId ->
                    StationDefaultImage(stationId, it).resourceId
                }
            },
            odItemVM.odItem?.title ?: "", date.value ?: ""
        )
    }

    fun onMoreInfoSelected() {
        view?.onOptionSelected(OptionType.MORE_INFO)
    }

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        heroSlide = slide

        // Applies the item the repo already holds, so the slide has content before any change
        // arrives.
        ODFeedRepo.getElleNix()?.let { refresh(it) }
        ODFeedRepo.startObservingElleNix(itemObserver)

    }

    override fun onCleared() {
        super.onCleared()

        ODFeedRepo.stopObservingElleNix(itemObserver)
    }

    fun refresh(latestODItem: ODItem) {

        // A new DownloadViewModel is created on each refresh, with the single item also passed as
        // a one-element list.
        DownloadViewModel().init(latestODItem, listOf(latestODItem), player)

        // Formatted in the device's default locale with the pattern "d MMM yyyy".
        date.value = Date(latestODItem.publishDateMs).toDateAsString(Locale.getDefault(), "d MMM yyyy")

        odItemVM.init(
            Startup.LayoutType.THEME_ONE,
            latestODItem,
            listOf(latestODItem)
        )
        // Set after init so the child's download requests reach startDownload here.
        odItemVM.view = this
        // True only when the description is neither null nor empty.
        descriptionAvailable.value = latestODItem.description.isNullOrEmpty().not()
    }

    override fun startDownload(downloadRequest: DownloadRequest2) {
        // Dropped silently when no view is attached.
        view?.startDownload(downloadRequest)
    }

}
