package com.renvolia.templateapp.view.adapter.favouritetracks

import androidx.lifecycle.ViewModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import action.model.ActionItem
import action.model.ImageTitleInfo
import app.activity.ActivityUtils
import app.databinding.TrackItemBinding as TrackItemViewThemeOneBinding
import app.databinding.TrackItemThemeThreeBinding as TrackItemViewThemeThreeBinding
import app.databinding.ThemeTwoBinding as TrackItemViewThemeTwoBinding
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM

/**
 * Favourite Tracks Adapter
 */
class FavouriteTracksAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    val strings: Languages.Language.Strings,
    var favouriteTracks: List<FavouriteTrack>,
    val feature: Startup.Station.Feature,
    var callback: TrackActionListener?
) : AdapterRecyclerView.BindingAdapter<FavouriteTracksAdapter.FavouriteTrackViewHolder>(),
    TrackItemVM.TrackItemView {

    /**
     * Clean up
     *
     */
    override fun cleanUp() {
        // Drops the listener, context and lifecycle owner so the adapter holds no reference to the
        // screen after teardown.
        callback = null
        context = null
        lifecycleOwner = null
    }

    /**
     * Get item count
     *
     */
    override fun getItemCount(): Int = favouriteTracks.size

    /**
     * On option selected
     *
     */
    override fun onOptionSelected(type: OptionType, track: TrackType) {
        // The sheet only opens while a listener is attached. After cleanUp it is null and the tap
        // is ignored.
        callback?.let { c ->
            val data = TemplateAppCore
            val actions = listOf(
                ActionItem(
                    DrawableIds.home_button_share_android,
                    strings.options_menu_share ?: "",
                    OptionType.SHARE
                ) { callback?.shareTrack(track) }
            )
            // The track image is shown when present, with the default track artwork as fallback. A
            // missing title or artist is shown as an empty string.
            c.displayBottomActionSheet(
                ImageTitleInfo(
                    track.imageUrl,
                    data.getDefaultFeatureImage(Startup.FeatureType.TRACK),
                    data.getDefaultFeatureImageRes(Startup.FeatureType.TRACK),
                    track.title ?: "",
                    track.artist ?: ""
                ),
                actions
            )
        }
    }

    /**
     * FavouriteTrackViewHolder
     */
    abstract class FavouriteTrackViewHolder(view: View) :
        AdapterRecyclerView.MvvmViewHolder<TrackItemVM>(view)

    /**
     * Theme one view holder
     */
    class ThemeOneViewHolder(val binding: TrackItemViewThemeOneBinding) : FavouriteTrackViewHolder(binding.root) {
        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            // Image loads are cleared only while the activity is alive, since Glide cannot be
            // started for a destroyed activity.
            binding.root.context.let { c ->
                if (!ActivityUtils.isDestroyedActivity(c)) {
                    Glide.with(c).clear(binding.imgVwArt)
                }
            }
        }

    }

    /**
     * Theme two view holder
     */
    class ThemeTwoViewHolder(
        val binding: TrackItemViewThemeTwoBinding
    ) : FavouriteTrackViewHolder(binding.root) {
        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            // Same rule as the theme one holder: pending art loads are cleared only when the
            // activity is not destroyed.
            binding.root.context.let { c ->
                if (!ActivityUtils.isDestroyedActivity(c)) {
                    Glide.with(c).clear(binding.imgVwArt)
                }
            }
        }
    }

    /**
     * Theme three view holder
     */
    class ThemeThreeViewHolder(
        val binding: TrackItemViewThemeThreeBinding
    ) : FavouriteTrackViewHolder(binding.root) {
        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            // Same rule as the theme one holder: pending art loads are cleared only when the
            // activity is not destroyed.
            binding.root.context.let { c ->
                if (!ActivityUtils.isDestroyedActivity(c)) {
                    Glide.with(c).clear(binding.imgVwArt)
                }
            }
        }
    }

    /**
     * On create view holder
     *
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = when (theme) {
        // The layout is chosen by the adapter theme, not by view type, so every row shares one
        // layout. Any theme other than two or three falls back to theme one.
        Startup.LayoutType.THEME_THREE -> {
            ThemeThreeViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                LayoutIds.track_item_view_theme_three,
                parent, false) as TrackItemViewThemeThreeBinding).apply {
                // Rows observe live data on the adapter's lifecycle owner. This is null if cleanUp
                // has already run.
                this.binding.lifecycleOwner = this@FavouriteTracksAdapter.lifecycleOwner
            }
        }
        Startup.LayoutType.THEME_TWO -> {
            ThemeTwoViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                LayoutIds.track_item_view_theme_two,
                parent, false) as TrackItemViewThemeTwoBinding).apply {
                this.binding.lifecycleOwner = this@FavouriteTracksAdapter.lifecycleOwner
            }
        }
        else -> {
            ThemeOneViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                LayoutIds.track_item_view_theme_one,
                parent, false) as TrackItemViewThemeOneBinding).apply {
                this.binding.lifecycleOwner = this@FavouriteTracksAdapter.lifecycleOwner
            }
        }
    }

    /**
     * On bind view holder
     *
     */
    override fun onBindViewHolder(holder: FavouriteTrackViewHolder, position: Int) {
        // set the vm on binding
        favouriteTracks[position].let { track ->
            recyclerViewAdapterAIMViewModelLazy(this, TrackItemVM::class).let { vm ->
                vm.view = this
                // A fresh view model is made on every bind, and the row position is handed to it.
                vm.init(theme, track, track, position = position)
                holder.setViewModel(vm)
            }
        }
    }

    /**
     * Bind data
     *
     */
    override fun bindData(vm: ViewModel) {
        vm as TrackItemVM
        super.bindData(vm)
    }

    /**
     * Update list
     *
     */
    fun updateList(newList: List<FavouriteTrack>) {
        // The diff is worked out against the current list before it is replaced, then dispatched.
        // Swapping first would compare the new list with itself and send no updates.
        val diffCallback = FavouriteTracksDiffCallback(newList, favouriteTracks)
        val diffResults = DiffUtil.calculateDiff(diffCallback)
        favouriteTracks = newList
        diffResults.dispatchUpdatesTo(this)
    }

    /**
     * Track action listener
     */
    interface TrackActionListener {

        /**
         * Display bottom action sheet
         */
        fun displayBottomActionSheet(imageTitleInfo: ImageTitleInfo, actions: List<ActionItem>)

        /**
         * Share track
         */
        fun shareTrack(track: TrackType)

    }

}
