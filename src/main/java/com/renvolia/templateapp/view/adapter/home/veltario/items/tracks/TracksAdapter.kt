/*
 * Shows a list of now-playing tracks capped at maxSize rows, each bound to a VeltaRioTrackItemVM
 * and drawn with one of three layouts chosen by theme. The adapter registers itself as each view
 * model's view, so a selected option comes back to onOptionSelected. That method builds a bottom
 * action sheet, and each action runs through callback. updateList swaps in a new list and reports
 * the row changes through TracksDiffCallback, using the same cap. cleanUp drops callback, context
 * and lifecycleOwner, so later option taps do nothing and holders created afterwards get a null
 * lifecycle owner.
 */
package com.renvolia.templateapp.view.adapter.home.veltario.items.tracks

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.activity.isDestroyedActivity
import app.adapter.BaseListAdapter
import app.databinding.VeltaRioTrackItemBinding
import app.databinding.VeltaRioTrackItemViewThemeThreeBinding
import app.databinding.VeltaRioTrackItemViewTwoBinding
import app.share2.PhoneActions
import app.share2.ShareSender
import action.model.ActionItem
import action.model.ImageTitleInfo
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM
import logging.Logger

class TracksAdapter(context: Context?,
                    var lifecycleOwner: LifecycleOwner?,
                    val theme: Startup.LayoutType,
                    val strings: Languages.Language.Strings,
                    var tracks: List<NowPlaying>,
                    val feature: Startup.Station.Feature,
                    var callback: Callback?,
                    private val maxSize: Int = 5) : BaseListAdapter<TracksAdapter.ViewHolder>(), VeltaRioTrackItemVM.TrackItemView {

    // Properties
    var context = context

    // Callback
    interface Callback {
        fun displayBottomActionSheet(imageInfo: ImageTitleInfo, options: List<ActionItem>)
        fun shareTrack(track: TrackType)

        fun call(phoneActions: PhoneActions)
        fun text(phoneActions: PhoneActions)
        fun email(shareSender: ShareSender)
        fun showInExternalBrowser(url: String)
    }

    // Release held references
    override fun cleanUp() {
        callback = null
        context = null
        lifecycleOwner = null
    }

    // Never show more than maxSize items
    override fun getItemCount(): Int {
        // Caps the visible rows without trimming tracks: 8 tracks with the default maxSize of 5
        // show 5 rows, and 3 tracks show 3. TracksDiffCallback uses the same rule.
        return if (tracks.size < maxSize) tracks.size else maxSize
    }

    // BindViews
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val track = tracks[position]
        // A view model is obtained on every bind. It is then pointed back at this adapter so its
        // option events reach onOptionSelected.
        val viewModel: VeltaRioTrackItemVM = recyclerViewAdapterAIMViewModelLazy(this, VeltaRioTrackItemVM::class)
        viewModel.view = this
        viewModel.init(theme, track, track, position)
        holder.setViewModel(viewModel)
    }

    // Create views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (theme) {
            Startup.LayoutType.THEME_THREE -> {
                // The cast holds only while this layout generates
                // VeltaRioTrackItemViewThemeThreeBinding; any other binding class throws
                // ClassCastException. The same applies to the other two branches.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.home_content_belt_track_item_view_theme_three, parent, false) as VeltaRioTrackItemViewThemeThreeBinding
                // lifecycleOwner is read when the holder is created, so holders created after
                // cleanUp get null.
                binding.lifecycleOwner = lifecycleOwner
                ThemeThreeViewHolder(binding)
            }
            Startup.LayoutType.THEME_TWO -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.home_content_belt_track_item_view_theme_two, parent, false) as VeltaRioTrackItemViewTwoBinding
                binding.lifecycleOwner = lifecycleOwner
                ThemeTwoViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.home_content_belt_track_item_view_theme_one, parent, false) as VeltaRioTrackItemBinding
                binding.lifecycleOwner = lifecycleOwner
                ThemeOneViewHolder(binding)
            }
        }
    }

    // Listener for item options
    override fun onOptionSelected(type: OptionType, track: TrackType) {
        // With no callback nothing is built or shown. With a callback, the sheet header uses the
        // track image, with the TRACK feature defaults as fallbacks, and a null title or artist
        // becomes an empty string.
        callback?.apply {
            val info = ImageTitleInfo(imageUrl = track.imageUrl, errorImageUrl = TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.TRACK), errorImageRes = TemplateAppCore.getDefaultFeatureImageRes(Startup.FeatureType.TRACK), title = track.title ?: "", subTitle = track.artist ?: "")
            val items: MutableList<ActionItem> = mutableListOf()
            when {
                // Tracks of type "spot" get one action per link of type WEB, TEL, SMS or EMAIL, in
                // list order, and other link types are skipped. With null or no links, the sheet
                // opens with no actions. Every other track gets a single share action.
                track.type == "spot" -> {
                    track.links?.forEach { addLink: TrackType.Link ->
                        when (addLink.type) {
                            TrackType.LinkType.WEB -> {
                                items += ActionItem(R.drawable.aim_button_web, addLink.description ?: "", OptionType.OPEN_LINK_EXTERNAL) {
                                    // The lambda reads callback again when the action runs, so
                                    // after cleanUp the tap does nothing. A null url becomes an
                                    // empty string.
                                    callback?.showInExternalBrowser(addLink.url ?: "")
                                }
                            }
                            TrackType.LinkType.TEL -> {
                                items += ActionItem(R.drawable.aim_button_phone, addLink.description ?: "", OptionType.CALL_US) {
                                    // A failure in parsing or in the callback is logged as a
                                    // warning and not rethrown, so a bad link does not crash the
                                    // tap.
                                    try {
                                        val uri = Uri.parse(addLink.url ?: "")
                                        callback?.call(PhoneActions(uri))
                                    }
                                    catch (e: Exception) {
                                        Logger.w(this@TracksAdapter, e, "Error invoking dialer")
                                    }
                                }
                            }
                            TrackType.LinkType.SMS -> {
                                items += ActionItem(R.drawable.aim_button_sms, addLink.description ?: "", OptionType.TEXT_US) {
                                    try {
                                        val uri = Uri.parse(addLink.url ?: "")
                                        callback?.text(PhoneActions(uri))
                                    }
                                    catch (e: Exception) {
                                        Logger.w(this@TracksAdapter, e, "Error invoking messaging app")
                                    }
                                }
                            }
                            TrackType.LinkType.EMAIL -> {
                                items += ActionItem(R.drawable.aim_button_email, addLink.description ?: "", OptionType.EMAIL_US) {
                                    try {
                                        val uri = Uri.parse(addLink.url ?: "")
                                        callback?.email(ShareSender(uri))
                                    }
                                    catch (e: Exception) {
                                        Logger.w(this@TracksAdapter, e, "Error sending email")
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
                else -> {
                    items += ActionItem(R.drawable.home_button_share_android, strings.options_menu_share ?: "", OptionType.SHARE) {
                        callback?.shareTrack(track)
                    }
                }
            }
            // Shown even when items is empty, for example a "spot" track with no supported links.
            displayBottomActionSheet(info, items)
        }
    }

    // Update Track list
    fun updateList(newList: List<NowPlaying>) {
        // The diff must be computed while tracks still holds the old list, and tracks must be
        // replaced before dispatch, so that getItemCount gives the new count when the RecyclerView
        // applies the updates. Arguments go new list first, matching TracksDiffCallback's
        // constructor order.
        val diff = DiffUtil.calculateDiff(TracksDiffCallback(newList, tracks, maxSize))
        tracks = newList
        diff.dispatchUpdatesTo(this)
    }

    // Base ViewHolder
    abstract class ViewHolder(view: View) : AdapterRecyclerView.MvvmViewHolder<VeltaRioTrackItemVM>(view)

    // Specific views
    class ThemeThreeViewHolder(val binding: VeltaRioTrackItemViewThemeThreeBinding) : ViewHolder(binding.root) {
        /**
         * Cancels any Glide load on the artwork view. The check skips this when the activity is
         * gone, because Glide.with rejects a destroyed activity.
         */
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!context.isDestroyedActivity()) Glide.with(context).clear(binding.imgVwArt)
        }

        /**
         * The base class gets the view model first, then the binding gets it so the layout's
         * expressions can read it. The other two holders follow the same order.
         */
        override fun setViewModel(vm: VeltaRioTrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }
    class ThemeTwoViewHolder(val binding: VeltaRioTrackItemViewTwoBinding) : ViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!context.isDestroyedActivity()) Glide.with(context).clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: VeltaRioTrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }
    class ThemeOneViewHolder(val binding: VeltaRioTrackItemBinding) : ViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!context.isDestroyedActivity()) Glide.with(context).clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: VeltaRioTrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }
}
