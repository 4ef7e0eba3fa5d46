/*
 * Feeds a play bar carousel of PlayBarItem entries, using a now-playing card or a service card
 * depending on the item's type. With two or more items the adapter reports Integer.MAX_VALUE rows
 * and maps each position back with a modulo, so scrolling wraps around the list. On bind each
 * holder receives a PlayBarItemVM set up with the item and the shared PhoneAndTabletPlayBarVM,
 * registers itself as that view model's view, and holds the adapter's callback, so taps go from
 * view model to holder to PlayBarCallback. cleanUp on the adapter and the holders nulls those
 * references, and the holders also clear their Glide images.
 */
package playbar

import app.activity.ActivityUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.playbar.PlayBarItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import app.databinding.PlayBarItemBindingBase as PlaybarCarouselNowPlayingBinding
import app.databinding.PlayBarServiceBinding as PlaybarCarouselServiceBinding

class PlayBarAdapter(context: Context?,
                     lifecycleOwner: LifecycleOwner?,
                     var items: List<PlayBarItem>,
                     callback: PlayBarCallback?,
                     var phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM?) : AdapterRecyclerView.BindingAdapter<PlayBarAdapter.PlayBarViewHolderBase>() {

    var context: Context? = context
    var lifecycleOwner: LifecycleOwner? = lifecycleOwner
    var callback: PlayBarCallback? = callback

    override fun cleanUp() {
        callback = null
        context = null
        lifecycleOwner = null
    }

    // More than one item makes the carousel loop endlessly
    override fun getItemCount(): Int = if (items.size <= 1) items.size else Integer.MAX_VALUE
    /**
     * An empty list yields type -1, which onCreateViewHolder turns into a service row; otherwise
     * the type is the ordinal of the wrapped item's type, e.g. with three items position 7 uses
     * items[7 % 3] = items[1].
     */
    override fun getItemViewType(position: Int): Int =
        if (items.isEmpty()) -1 else items[position % items.size].type.ordinal

    interface PlayBarCallback {
        fun expandCard(vm: PlayBarItemVM)
        fun switchStation(station: Startup.Station, ppp: TransitionPairsProvider)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayBarViewHolderBase {
        // Only NOW_PLAYING gets the now-playing layout; every other type, including -1, falls
        // through to the service layout.
        return if (viewType == PlayBarItem.Type.NOW_PLAYING.ordinal) {
            NowPlayingViewHolder(
                DataBindingUtil.inflate<PlaybarCarouselNowPlayingBinding>(
                    LayoutInflater.from(
                        parent.context
                    ), LayoutIds.playbar_carousel_now_playing, parent, false
                ).apply {
                    lifecycleOwner = this@PlayBarAdapter.lifecycleOwner
                })
        } else {
            ServiceViewHolder(
                DataBindingUtil.inflate<PlaybarCarouselServiceBinding>(
                    LayoutInflater.from(
                        parent.context
                    ), LayoutIds.playbar_carousel_service, parent, false
                ).apply {
                    lifecycleOwner = this@PlayBarAdapter.lifecycleOwner
                })
        }
    }

    override fun onBindViewHolder(holder: PlayBarViewHolderBase, i: Int) {
        // Guards the modulo below against division by zero when the list is empty.
        if (items.isEmpty()) return
        val item = items[i % items.size]
        val vm = recyclerViewAdapterAIMViewModelLazy<PlayBarItemVM>()
        // Both branches do the same work; the when only limits binding to the two known holder
        // classes, so any other subclass would be left unbound.
        when (holder) {
            is NowPlayingViewHolder -> {
                vm.init(item, phoneAndTabletPlayBarVM)
                holder.setViewModel(vm)
                holder.callback = callback

            }
            is ServiceViewHolder -> {
                vm.init(item, phoneAndTabletPlayBarVM)
                holder.setViewModel(vm)
                holder.callback = callback
            }
        }
    }

    abstract class PlayBarViewHolderBase(view: View) : AdapterRecyclerView.MvvmViewHolder<PlayBarItemVM>(view)

    class NowPlayingViewHolder(val binding: PlaybarCarouselNowPlayingBinding) : PlayBarViewHolderBase(binding.root),
        PlayBarItemVM.PlayBarItemView {

        /**
         * Set on each bind and nulled in cleanUp, so expandCard after cleanUp does nothing.
         */
        var callback: PlayBarCallback? = null

        override fun cleanUp() {
            super.cleanUp()
            callback = null
            // Clear drawable as soon as it's not used
            val mContext = binding.root.context
            // Glide rejects requests for a destroyed activity, so the image is cleared only while
            // the hosting activity is still alive.
            if (!ActivityUtils.isDestroyedActivity(mContext)) {
                Glide.with(mContext).clear(binding.imgVwArtOne)
            }
        }

        override fun expandCard() {
            vm?.let {
                callback?.expandCard(it)
            }
        }

        /**
         * Now-playing cards ignore station switches; only the service holder forwards them.
         */
        override fun switchStation(station: Startup.Station) {}

        /**
         * The view model gets this holder as its view before the binding receives it, so layout
         * actions routed through the view model reach expandCard.
         */
        override fun setViewModel(vm: PlayBarItemVM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }

    class ServiceViewHolder(val binding: PlaybarCarouselServiceBinding) : PlayBarViewHolderBase(binding.root),
        TransitionPairsProvider, PlayBarItemVM.PlayBarItemView{

        var callback: PlayBarCallback? = null

        override fun cleanUp() {
            super.cleanUp()
            callback = null
            // Clear drawable as soon as it's not used
            val mContext = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(mContext)) {
                Glide.with(mContext).clear(binding.imgVwService)
            }
        }

        override fun expandCard() {
            vm?.let {
                callback?.expandCard(it)
            }
        }

        /**
         * Exposes the service image under the transition name station_image so the next screen can
         * animate from it.
         */
        override fun getTransitionPairs() = listOf(
            Pair(binding.imgVwService as View, "station_image")
        )
        /**
         * Passes itself as the TransitionPairsProvider so the receiver can build the
         * shared-element transition from this row's image.
         */
        override fun switchStation(station: Startup.Station) {
            callback?.switchStation(station, this)
        }

        override fun setViewModel(vm: PlayBarItemVM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }
}
