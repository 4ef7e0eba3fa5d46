/*
 * Backs a RecyclerView of on-demand ODItems and mixes in advert placeholder rows when the feature
 * has an MPU advert. The constructor and updateList both run the items through insertAdverts.
 * updateList then diffs the result against the current list with ODItemDiffCallback before
 * swapping it in. onCreateViewHolder picks a data-binding layout from the view type and the theme.
 * onBindViewHolder gives each holder an ODListItemVM whose taps come back here and go on to the
 * Callback, and option taps build a bottom action sheet of share, play and download actions.
 */
package com.renvolia.templateapp.view.adapter.od

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.activity.isDestroyedActivity
import app.databinding.OnDemandItemViewAdvertBinding
import app.databinding.OnDemandItemThemeOneBinding
import app.databinding.OnDemandItemThemeThreeBinding
import app.databinding.OnDemandItemThemeTwoBinding
import app.download.DownloadRequest2
import app.util.time.toDate
import app.util.time.toDateAsString
import action.model.ActionItem
import action.model.ImageTitleInfo
import com.bumptech.glide.Glide
import com.renvolia.framework.base.player.shouldShowPlayAction
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.Player as PlaybackController
import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.AdvertType
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.startup.Startup.Station.Feed
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM
import images.StationDefaultImage

/**
 * context, lifecycleOwner and callback are vars so cleanUp can null them. Every later use goes
 * through a null-safe call or a nullable assignment.
 */
class ODListAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    val strings: Languages.Language.Strings,
    val style: Styles.Style,
    items: List<ODItem>,
    val feature: Startup.Station.Feature,
    var callback: Callback?
) : AdapterRecyclerView.BindingAdapter<ODListAdapter.ODItemViewHolder>(), ODListItemVM.ODListItemView {

    companion object {
        // view types
        const val AD_VIEW = 1
        /**
         * getItemViewType returns these and onCreateViewHolder switches on them. Any row that is
         * not an AdvertItem counts as CONTENT_VIEW.
         */
        const val CONTENT_VIEW = 2
    }

    /**
     * Holds the list the adapter shows, with advert placeholders included, so positions index this
     * list and not the caller's original one.
     */
    var items: List<ODItem> = items

    /**
     * Stays null when the feature has no MPU advert, and then no placeholders are ever inserted.
     */
    private var advert: Startup.Advert? = null

    init {
        // set advert
        advert = feature.getAdvertByType(AdvertType.MPU)
            ?.also { _advert ->
                if (_advert.type == AdvertType.MPU) {
                    // The property initializer for items has already run, so this replaces the
                    // plain list with the copy that has adverts mixed in.
                    this.items = insertAdverts(this.items, _advert)
                }
            }
    }

    /**
     * Bind data
     *
     */
    override fun bindData(vm: ViewModel) {
        // Throws ClassCastException if any other ViewModel type is passed.
        vm as ODListItemVM
        super.bindData(vm)
    }

    override fun cleanUp() {
        // After this, callback-driven actions quietly do nothing and new bindings get a null
        // lifecycle owner.
        callback = null
        context = null
        lifecycleOwner = null
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The view type depends only on the runtime class of the item, so placeholders are told
        // apart by type and not by any field.
        return when (items[position]) {
            is AdvertItem -> AD_VIEW
            else -> CONTENT_VIEW
        }
    }

    override fun onOdItemSelected(odItem: ODItem) {
        callback?.onOdItemSelected(odItem)
    }

    override fun onOptionSelected(more: OptionType, odItem: ODItem, vm: ODListItemVM) {
        // The header image falls back from the item image to the feed thumbnail to a station
        // default resource. That resource is only resolved when both the feature id and the
        // current station id are non-null. A missing title or publish date becomes an empty
        // string, and the date is shown as day, short month name and four-digit year.
        callback?.displayBottomActionSheet(
            ImageTitleInfo(
                odItem.imageUrl,
                odItem.feed.thumbnailImageUrl,
                odItem.feature.id?.let { id -> TemplateAppCore.currentStation?.stationId?.let { stationId -> StationDefaultImage(stationId, id).resourceId } },
                odItem.title ?: "",
                odItem.publishDate?.toDate()?.toDateAsString(format = "d MMM yyyy") ?: ""
            ), actions = getActions(odItem, vm)
        )
    }

    private fun getActions(odItem: ODItem, vm: ODListItemVM): List<ActionItem> {
        // Actions are added in a fixed order: share, then play, then download. Each is only added
        // when its condition holds.
        val actions = arrayListOf<ActionItem>()

        //share action
        if (feature.type != FeatureType.DOWNLOADS) {
            // shares
            actions.add(ActionItem(
                iconRes = DrawableIds.home_button_share_android,
                actionTitle = strings.podcasts_menu_option_share ?: "",
                actionType = OptionType.SHARE,
                function = {
                    callback?.shareODItem(odItem)
                }
            ))
        }

        // play action
        odItem.getDownloadFileUrl()?.let { downloadFileUrl ->
            if (downloadFileUrl.isNotEmpty()) {
                // If the view model says this item is not the current service, play is always
                // offered. If it is the current service, play is offered only when Player's
                // playback state says to show a play action.
                vm.run { if (!isCurrentService(odItem)) true else Player.playbackState.shouldShowPlayAction() }
                    .takeIf { it }
                    ?.let {
                        // On tap, the adapter looks for the first row with the same non-empty
                        // download URL and plays the whole list from that index. indexOfFirst
                        // returns either -1 or a valid index, so the range check only filters out
                        // -1, and in that case the item plays on its own. The list passed to play
                        // still contains any advert placeholders.
                        actions.add(ActionItem(
                            iconRes = DrawableIds.aim_player_controls_play,
                            actionTitle = strings.podcasts_menu_option_play ?: "",
                            actionType = OptionType.PLAY,
                            function = {
                                // play within this list when the item is found in it, otherwise play the item alone
                                this@ODListAdapter.items.indexOfFirst { !it.getDownloadFileUrl().isNullOrEmpty() && it.getDownloadFileUrl() == odItem.getDownloadFileUrl() }
                                    .takeIf { it >= 0 && it < this@ODListAdapter.items.size }
                                    ?.let { PlaybackController.play(this@ODListAdapter.items, it) }
                                    ?: odItem.play()
                            }
                        ))
                    }
            }
        }

        // download
        if (TemplateAppCore.shouldShowDownloadOptions()) actions.add(ActionSheetDownloadHandler(odItem).downloadAction)

        // The result can be empty, for example in a downloads feature whose item has no download
        // URL and where download options are hidden.
        return actions
    }

    // inserts an advert placeholder before every placementInterval-th item
    private fun insertAdverts(items: List<ODItem>?, advert: Startup.Advert): List<ODItem> {
        // A null or empty input gives a new empty list. Example: with an interval of 3 and items A
        // to G, placeholders go before indices 3 and 6, giving A B C Ad D E F Ad G. Their guids
        // are "3_Advert" and "6_Advert".
        items
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                val data = arrayListOf<ODItem>()
                it.forEachIndexed { index, odItem ->
                    if (shouldInsertAdvert(index, advert.placementIntervalNumber)) data.add(
                        AdvertItem().apply { guid = "${index}_Advert" }
                    )
                    // The guid of each placeholder comes from the index in the source list. So
                    // when the same list is rebuilt, it gets the same placeholder guids, and
                    // ODItemDiffCallback treats those placeholders as unchanged.
                    data.add(odItem)
                }
                return data
            }
        ?: return arrayListOf()
    }

    /**
     * Position 0 never gets an advert, and an interval of zero or less turns adverts off
     * completely.
     */
    private fun shouldInsertAdvert(position: Int, placementInterval: Int): Boolean = position > 0 && placementInterval > 0 && position % placementInterval == 0

    fun updateList(newList: List<ODItem>) {
        // The !! comes after the check that advert's type is MPU, which can only pass when advert
        // is non-null.
        val nList = if (advert?.type == AdvertType.MPU) insertAdverts(newList, advert!!)
        else newList

        // ODItemDiffCallback takes the new list first. items is replaced before dispatchUpdatesTo
        // so that any binds it triggers read the new list.
        DiffUtil.calculateDiff(ODItemDiffCallback(nList, items)).also { res ->
            items = nList
            res.dispatchUpdatesTo(this)
        }
    }

    override fun onBindViewHolder(holder: ODItemViewHolder, position: Int) {
        items[position]
            .also {
                // view is set before init, so the view model can report taps back to this adapter
                // from the start. Layout falls back to THEME_ONE when the feature has none.
                // onCreateViewHolder, by contrast, uses the theme passed to the constructor.
                holder.setViewModel(recyclerViewAdapterAIMViewModelLazy(this, ODListItemVM::class).apply {
                    this.view = this@ODListAdapter
                    init(
                        this@ODListAdapter.feature.layout ?: LayoutType.THEME_ONE,
                        it,
                        this@ODListAdapter.items,
                        this@ODListAdapter.advert,
                        position
                    )
                })
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ODItemViewHolder = LayoutInflater.from(parent.context)
        .let { layoutInflater ->
            when (viewType) {
                // Advert rows always use the advert layout, whatever the theme.
                AD_VIEW -> DataBindingUtil.inflate<OnDemandItemViewAdvertBinding>(
                    layoutInflater,
                    LayoutIds.on_demand_item_view_advert,
                    parent,
                    false
                )
                    .apply {
                        // This gives the binding a lifecycle owner so bound LiveData can update.
                        // It is null once cleanUp has run.
                        lifecycleOwner = this@ODListAdapter.lifecycleOwner
                    }
                    .let { AdViewHolder(it) }
                else -> when (theme) {
                    LayoutType.THEME_THREE -> DataBindingUtil.inflate<OnDemandItemThemeThreeBinding>(
                        layoutInflater,
                        LayoutIds.on_demand_item_theme_three,
                        parent,
                        false
                    )
                        .apply {
                            lifecycleOwner = this@ODListAdapter.lifecycleOwner
                        }
                        .let { ThemeThreeViewHolder(it) }

                    LayoutType.THEME_TWO -> DataBindingUtil.inflate<OnDemandItemThemeTwoBinding>(
                        layoutInflater,
                        LayoutIds.on_demand_item_theme_two,
                        parent,
                        false
                    )
                        .apply {
                            lifecycleOwner = this@ODListAdapter.lifecycleOwner
                        }
                        .let { ThemeTwoViewHolder(it) }
                    else -> DataBindingUtil.inflate<OnDemandItemThemeOneBinding>(
                        layoutInflater,
                        LayoutIds.on_demand_item_theme_one,
                        parent,
                        false
                    )
                        .apply {
                            lifecycleOwner = this@ODListAdapter.lifecycleOwner
                        }
                        .let { ThemeOneViewHolder(it) }
                }
            }
        }

    /**
     * The host implements this to handle selection, sharing, starting downloads and showing the
     * action sheet. The adapter stops calling it once cleanUp has cleared it.
     */
    interface Callback {
        fun onOdItemSelected(odItem: ODItem)
        fun shareODItem(odItem: ODItem)
        fun startDownload(request: DownloadRequest2)
        fun displayBottomActionSheet(image:ImageTitleInfo, actions: List<ActionItem>)
    }

    /**
     * Common base, so the adapter's type parameter covers both advert holders and themed holders.
     */
    abstract class ODItemViewHolder(view: View) : AdapterRecyclerView.MvvmViewHolder<ODListItemVM>(view)

    class ThemeOneViewHolder(val binding: OnDemandItemThemeOneBinding) : ODItemViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            // Cancels any Glide load into the artwork view. This is skipped when the context is a
            // destroyed activity, because Glide.with rejects one.
            binding.root.context.let { if (!it.isDestroyedActivity()) Glide.with(it).clear(binding.imgVwArt) }
        }

        override fun setViewModel(vm: ODListItemVM) {
            super.setViewModel(vm)
            // The binding gets the view model only after the base class has stored it.
            binding.viewModel = vm
        }
    }

    class ThemeTwoViewHolder(val binding: OnDemandItemThemeTwoBinding) : ODItemViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let { if (!it.isDestroyedActivity()) Glide.with(it).clear(binding.imgVwArt) }
        }

        override fun setViewModel(vm: ODListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeThreeViewHolder(val binding: OnDemandItemThemeThreeBinding) : ODItemViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let { if (!it.isDestroyedActivity()) Glide.with(it).clear(binding.imgVwArt) }
        }

        override fun setViewModel(vm: ODListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class AdViewHolder(val binding: OnDemandItemViewAdvertBinding) : ODItemViewHolder(binding.root) {

        /**
         * Advert rows have no artwork view, so there is no Glide clearing to do.
         */
        override fun cleanUp() {
            super.cleanUp()
        }

        override fun setViewModel(vm: ODListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /**
     * An inner class, so its actions can reach the adapter's strings and callback. One
     * DownloadRequest2 is built for the item and reused by whichever action gets chosen.
     */
    inner class ActionSheetDownloadHandler(val odItem: ODItem) {
        private var download: DownloadRequest2 = DownloadRequest2(odItem.getDownloadTitle(), content = odItem)

        val downloadAction: ActionItem
            get() {
                // Checks run in a fixed order: downloaded gives delete, then requested gives
                // cancel, and otherwise start. The start action calls startDownload only when the
                // user is logged in or download options are not locked. If neither holds, it
                // starts the login process instead.
                return if (DownloadManager.isContentDownloaded(odItem))
                    ActionItem(iconRes = DrawableIds.aim_actionsheet_delete_layered,
                        actionTitle = strings.podcasts_menu_option_download_delete ?: "",
                        actionType = OptionType.DELETE_DOWNLOAD,
                        function = {
                            DownloadManager.deleteDownload(download)
                        }
                    )
                else if (DownloadManager.isRequested(odItem))
                    ActionItem(iconRes = DrawableIds.ic_download_cancel_black_24dp,
                        actionTitle = strings.podcasts_menu_option_download_cancel ?: "",
                        actionType = OptionType.CANCEL_DOWNLOAD,
                        function = {
                            DownloadManager.cancel(download)
                        }
                    )
                else ActionItem(iconRes = DrawableIds.aim_actionsheet_download_layered,
                    actionTitle = strings.podcasts_menu_option_download_start ?: "",
                    actionType = OptionType.START_DOWNLOAD,
                    function = {
                        if (DelegatingLoginRepo.isLoggedIn() || !TemplateAppCore.dowloadOptionsLocked())
                            callback?.startDownload(download)
                        else
                            DelegatingLoginRepo.startLoginProcess(false)
                    }
                )
            }
    }

    /**
     * A placeholder built with an empty Feed and Feature. insertAdverts sets only its guid, and
     * getItemViewType spots it by its type.
     */
    class AdvertItem: ODItem(Feed(), Feature())
}
