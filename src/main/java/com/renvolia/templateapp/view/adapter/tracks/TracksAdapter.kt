/*
 * Shows a list of now-playing tracks in a RecyclerView, can mix advert placeholder rows in among
 * them, and turns an option chosen on a track into a bottom action sheet. The init block, and
 * later updateList, pass the incoming list through insertAdverts when the feature has an MPU
 * advert, so tracks holds the displayed list with AdvertTrack entries already in place.
 * getItemViewType and getSpanSize tell those entries apart by type, onCreateViewHolder picks the
 * advert layout or a themed layout, and onBindViewHolder gives each position a TrackItemVM whose
 * view is this adapter. Option taps come back through onOptionSelected and go out through
 * TrackCallback, and cleanUp drops the callback, context and lifecycle owner.
 */
package com.renvolia.templateapp.view.adapter.tracks

import action.model.ActionItem
import action.model.ImageTitleInfo
import app.activity.ActivityUtils
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM
import app.share2.PhoneActions
import app.share2.ShareSender
import app.databinding.ThemeTwoBinding
import app.databinding.TrackItemAdvertBinding
import app.databinding.TrackItemBinding
import app.databinding.TrackItemThemeThreeBinding
import logging.Logger

class TracksAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    val strings: Languages.Language.Strings,
    var tracks: List<NowPlaying>,
    val feature: Startup.Station.Feature,
    var callback: TrackCallback?
) : AdapterRecyclerView.BindingAdapter<TracksAdapter.TrackViewHolder>(),
    TrackItemVM.TrackItemView {

    /**
     * Set by the init block to the feature's MPU advert, or null. updateList reads it to decide
     * whether new lists get advert rows.
     */
    private var advert: Startup.Advert? = null

    /**
     * Reached from a TrackItemVM, because onBindViewHolder sets this adapter as its view.
     */
    override fun onOptionSelected(type: OptionType, track: TrackType) {
        // With no callback, for example after cleanUp, nothing is built and no sheet is shown.
        callback?.apply {
            // Missing title or artist becomes an empty string. The fallback image comes from the
            // default TRACK feature image.
            val imageTitleInfo = ImageTitleInfo(
                imageUrl = track.imageUrl,
                errorImageUrl = TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.TRACK),
                errorImageRes = TemplateAppCore.getDefaultFeatureImageRes(Startup.FeatureType.TRACK),
                title = track.title ?: "",
                subTitle = track.artist ?: ""
            )
            val actions = mutableListOf<ActionItem>()
            // Tracks of type "spot" get one action per supported link. Any other track gets only a
            // share action.
            if (track.type == "spot") {
                // Null links leave the action list empty, and the sheet is still requested. Link
                // types other than the four below are skipped.
                track.links?.forEach { link ->
                    when (link.type) {
                        TrackType.LinkType.WEB -> actions.add(ActionItem(DrawableIds.aim_button_web,
                            link.description ?: "",
                            actionType = OptionType.OPEN_LINK_EXTERNAL) {
                            // Inside apply, callback still means the adapter's property. It is
                            // read again when the action fires, so an action tapped after cleanUp
                            // does nothing.
                            callback?.showInExternalBrowser(link.url ?: "")
                        })
                        TrackType.LinkType.TEL -> actions.add(ActionItem(DrawableIds.aim_button_phone,
                            link.description ?: "",
                            actionType = OptionType.CALL_US) {
                            // Failures from parsing the link or starting the dialer are logged as
                            // warnings and not rethrown. The SMS and email branches do the same.
                            try {
                                callback?.call(PhoneActions(Uri.parse(link.url ?: "")))
                            } catch (e: Exception) {
                                Logger.w(this@TracksAdapter, e, "Error invoking dialer")
                            }
                        })
                        TrackType.LinkType.SMS -> actions.add(ActionItem(DrawableIds.aim_button_sms,
                            link.description ?: "",
                            actionType = OptionType.TEXT_US) {
                            try {
                                callback?.text(PhoneActions(Uri.parse(link.url ?: "")))
                            } catch (e: Exception) {
                                Logger.w(this@TracksAdapter, e, "Error invoking messaging app")
                            }
                        })
                        TrackType.LinkType.EMAIL -> actions.add(ActionItem(DrawableIds.aim_button_email,
                            link.description ?: "",
                            actionType = OptionType.EMAIL_US) {
                            try {
                                callback?.email(ShareSender(Uri.parse(link.url ?: "")))
                            } catch (e: Exception) {
                                Logger.w(this@TracksAdapter, e, "Error sending email")
                            }
                        })
                        else -> {} // ignore
                    }
                }
            } else {
                actions.add(ActionItem(
                    DrawableIds.home_button_share_android,
                    strings.options_menu_share ?: "",
                    actionType = OptionType.SHARE
                ) {
                    callback?.shareTrack(track)
                })
            }
            displayBottomActionSheet(imageTitleInfo, actions)
        }
    }

    /**
     * Rebuilds the advert rows for the new list only when the stored advert is an MPU. Otherwise
     * the list is used as given.
     */
    fun updateList(trackList: List<NowPlaying>) {
        val trks =
            advert?.let { if (it.type == Startup.AdvertType.MPU) insertAdverts(trackList, it) else null }
                ?: trackList
        // Diffs against the list still on screen. TrackDiffCallback takes the new list first and
        // the old list second.
        val diffResult = DiffUtil.calculateDiff(TrackDiffCallback(trks, tracks))
        // tracks must be replaced before dispatching, because the notifications make RecyclerView
        // read getItemCount and bind positions from the new list.
        tracks = trks
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Bind data
     *
     */
    override fun bindData(vm: ViewModel) {
        // The cast fails with ClassCastException for any other view model, so only TrackItemVM
        // instances reach super.bindData.
        vm as TrackItemVM
        super.bindData(vm)
    }

    /**
     * Drops the references that tie the adapter to its host. View holders created after this get a
     * null lifecycle owner.
     */
    override fun cleanUp() {
        callback = null
        context = null
        lifecycleOwner = null
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        val track = tracks[position]
        holder.setViewModel(recyclerViewAdapterAIMViewModelLazy(this, TrackItemVM::class).apply {
            view = this@TracksAdapter
            // Each bind passes the theme, the track, the MPU advert and the adapter position to
            // the item view model.
            init(this@TracksAdapter.theme, track, track, advert, position)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Advert rows use the advert layout whatever the theme. Content rows use the theme two or
        // three layout, and every other theme falls back to theme one.
        return if (viewType == AD_VIEW) {
            (DataBindingUtil.inflate(
                layoutInflater,
                LayoutIds.track_item_view_advert,
                parent,
                false
            ) as TrackItemAdvertBinding).apply {
                // Giving the binding a lifecycle owner lets LiveData bound in the layout refresh
                // the row.
                lifecycleOwner = this@TracksAdapter.lifecycleOwner
            }.run {
                AdvertViewHolder(this)
            }
        } else when (theme) {
            Startup.LayoutType.THEME_THREE -> (DataBindingUtil.inflate(
                layoutInflater,
                LayoutIds.track_item_view_theme_three,
                parent,
                false
            ) as TrackItemThemeThreeBinding).apply {
                lifecycleOwner = this@TracksAdapter.lifecycleOwner
            }.run {
                ThemeThreeViewHolder(this)
            }
            Startup.LayoutType.THEME_TWO -> (DataBindingUtil.inflate(
                layoutInflater,
                LayoutIds.track_item_view_theme_two,
                parent,
                false
            ) as ThemeTwoBinding).apply {
                lifecycleOwner = this@TracksAdapter.lifecycleOwner
            }.run {
                ThemeTwoViewHolder(this)
            }
            else -> (DataBindingUtil.inflate(
                layoutInflater,
                LayoutIds.track_item_view_theme_one,
                parent,
                false
            ) as TrackItemBinding).apply {
                lifecycleOwner = this@TracksAdapter.lifecycleOwner
            }.run {
                ThemeOneViewHolder(this)
            }
        }
    }

    /**
     * Only AdvertTrack entries, which come from insertAdverts, are advert rows.
     */
    override fun getItemViewType(position: Int) = if (tracks[position] is AdvertTrack) AD_VIEW else CONTENT_VIEW

    /**
     * An advert row takes a span of 2 and a track takes 1.
     */
    fun getSpanSize(position: Int) = if (tracks[position] is AdvertTrack) 2 else 1

    override fun getItemCount(): Int = tracks.size

    /**
     * Implemented by the host, which carries out the actions built in onOptionSelected.
     */
    interface TrackCallback {
        fun showInExternalBrowser(url: String)
        fun shareTrack(track: TrackType)
        fun call(phoneActions: PhoneActions)
        fun email(shareSender: ShareSender)
        fun text(phoneActions: PhoneActions)
        fun displayBottomActionSheet(imageTitleInfo: ImageTitleInfo, actions: List<ActionItem>)
    }

    companion object {
        const val AD_VIEW = 1
        const val CONTENT_VIEW = 2
    }

    abstract class TrackViewHolder(view: View) : AdapterRecyclerView.MvvmViewHolder<TrackItemVM>(view)
    class AdvertViewHolder(val binding: TrackItemAdvertBinding) : TrackViewHolder(binding.root) {

        /**
         * Only calls super, because the advert layout has no imgVwArt for Glide to clear.
         */
        override fun cleanUp() {
            super.cleanUp()
        }

        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeOneViewHolder(val binding: TrackItemBinding) : TrackViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            // Glide.with throws for a destroyed activity, so the pending art load is only cleared
            // while the activity is alive.
            binding.root.context.let {
                if (!ActivityUtils.isDestroyedActivity(it)) {
                    Glide.with(it).clear(binding.imgVwArt)
                }
            }
        }

        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeTwoViewHolder(val binding: ThemeTwoBinding) :
        TrackViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let {
                if (!ActivityUtils.isDestroyedActivity(it)) {
                    Glide.with(it).clear(binding.imgVwArt)
                }
            }
        }

        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeThreeViewHolder(val binding: TrackItemThemeThreeBinding) :
        TrackViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let {
                if (!ActivityUtils.isDestroyedActivity(it)) {
                    Glide.with(it).clear(binding.imgVwArt)
                }
            }
        }

        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /**
     * Builds a new list rather than changing items. Each advert goes before the track whose index
     * passes shouldInsertAdvert. Example: theme one, interval 3, tracks t0..t6 gives t0 t1 t2 A t3
     * t4 t5 A t6. An empty input gives an empty list.
     */
    private fun insertAdverts(items: List<NowPlaying>, advert: Startup.Advert): List<NowPlaying> {
        val data: MutableList<NowPlaying> = ArrayList()
        if (items.isNotEmpty()) {
            (0 until items.size).forEach { i ->
                val item = items[i]
                if (shouldInsertAdvert(i, advert.placementIntervalNumber)) {
                    // The placeholder's title is the index of the track it comes before, and its
                    // artist is "Advert".
                    data.add(AdvertTrack().apply {
                        title = i.toString()
                        artist = "Advert"
                    })
                }

                data.add(item)
            }
        }
        return data
    }

    /**
     * Position 0 and a non-positive interval never get an advert.
     */
    private fun shouldInsertAdvert(position: Int, placementInterval: Int): Boolean {
        return if (position > 0 && placementInterval > 0) {
            when (theme) {
                // In themes two and three an advert only goes before an even index, so an even
                // number of tracks comes before it. The interval counts pairs. Example: interval 2
                // puts adverts before indices 4, 8 and 12, while index 2 fails because 2/2 = 1.
                Startup.LayoutType.THEME_TWO, Startup.LayoutType.THEME_THREE -> ((position / 2) != 0) && (position % 2) == 0 && (position / 2) % placementInterval == 0
                else -> position % placementInterval == 0
            }
        } else {
            false
        }
    }

    /**
     * Runs after advert's null initializer because it is declared later. Moving it above advert
     * would let that initializer reset advert to null.
     */
    init {
        val mpuAdvert = feature.getAdvertByType(Startup.AdvertType.MPU)
        // The advert is inserted only if the lookup returned one whose type is MPU, but advert is
        // stored either way.
        if (mpuAdvert != null && mpuAdvert.type == Startup.AdvertType.MPU) {
            tracks = insertAdverts(tracks, mpuAdvert)
        }
        advert = mpuAdvert
    }

    /**
     * Marks inserted advert rows, so view type and span size can be told from the item's class
     * alone.
     */
    class AdvertTrack : NowPlaying()
}
