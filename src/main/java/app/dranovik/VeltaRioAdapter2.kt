/*
 * Shows up to maxSize on-demand channel feeds in a RecyclerView, using one of three data-bound
 * item layouts picked by the theme. onCreateViewHolder inflates the layout for the theme, and
 * onBindViewHolder gives each holder a view model for its feed. Selection comes back through
 * onChannelSelected and is passed to the listener with the feature. updateList swaps the list and
 * dispatches a capped diff. cleanUp drops context, lifecycle owner and listener, after which
 * selections go nowhere and new bindings have no lifecycle owner.
 */
package app.dranovik

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil

import app.activity.ActivityUtils
import app.adapter.BaseListAdapter

import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.languages.Languages.Language.Strings
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.startup.Startup.Station.Feed
import com.renvolia.templateapp.core.styles.Styles.Style
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM

import app.databinding.HomeVeltaRioOdChannelItemViewThemeOneBinding
import app.databinding.HomeVeltaRioOdChannelItemViewThemeThreeBinding
import app.databinding.HomeVeltaRioOdChannelItemViewThemeTwoBinding

/**
 * Adapter for the on-demand channels of a content belt feature, showing at most [maxSize] items.
 */
class VeltaRioAdapter2(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: LayoutType,
    val strings: Strings,
    val style: Style,
    var channels: List<Feed>,
    val feature: Feature,
    var callback: OnChannelSelectedListener?,
    private val maxSize: Int = 5
) : BaseListAdapter<VeltaRioAdapter2.BaseViewHolder>(),
    VeltaRioODChannelItemViewVM.VeltaRioODChannelItemCallbacks {

    // An interface that when implemented in a class must implement onODChannelSelected
    // and handle the action of selecting a channel.
    interface OnChannelSelectedListener {
        /**
         * Receives the selected feed together with the feature this adapter was built for.
         */
        fun onODChannelSelected(feed: Feed, feature: Feature)
    }

    /**
     * Shared parent type, so creation and binding work on any theme's holder the same way.
     */
    abstract class BaseViewHolder(view: View)
        : AdapterRecyclerView.MvvmViewHolder<VeltaRioODChannelItemViewVM>(view)

    // A view holder for the layout home_content_belt_od_channel_item_view_theme_one.xml
    class ThemeOneViewHolder(
        val binding: HomeVeltaRioOdChannelItemViewThemeOneBinding
    )
        : BaseViewHolder(binding.root) {

        override fun setViewModel(vm: VeltaRioODChannelItemViewVM) {
            super.setViewModel(vm)
            // The layout reads the view model through its viewModel variable.
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            // Glide refuses to start work for a destroyed activity, so clearing the image is
            // skipped then.
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }
    }

    // A view holder for the layout home_content_belt_od_channel_item_view_theme_three.xml
    class ThemeThreeViewHolder(
        val binding: HomeVeltaRioOdChannelItemViewThemeThreeBinding
    )
        : BaseViewHolder(binding.root) {

        override fun setViewModel(vm: VeltaRioODChannelItemViewVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }
    }

    // A view holder for the layout home_content_belt_od_channel_item_view_theme_two.xml
    class ThemeTwoViewHolder(
        val binding: HomeVeltaRioOdChannelItemViewThemeTwoBinding
    )
        : BaseViewHolder(binding.root) {

        override fun setViewModel(vm: VeltaRioODChannelItemViewVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }
    }

    /**
     * Nulls the references the adapter holds; callback uses a safe call, so later selections are
     * simply dropped.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        callback = null
    }

    /**
     * Caps the count at maxSize: 7 channels with maxSize 5 show 5, and 2 channels show 2.
     */
    override fun getItemCount(): Int = if (channels.size < maxSize) channels.size else maxSize

    override fun onBindViewHolder(holder: BaseViewHolder, pos: Int) {
        // pos is below getItemCount, which is never above channels.size, so this index is in
        // range.
        val channel = channels[pos]
        val vm = recyclerViewAdapterAIMViewModelLazy(this, VeltaRioODChannelItemViewVM::class)
        // The adapter implements the item callbacks, and onChannelSelected below is the route for
        // selections back out of the item.
        vm.setView(this)
        vm.init(feature, channel)
        holder.setViewModel(vm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, vwType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only THEME_THREE and THEME_TWO get their own layout; every other LayoutType falls to
        // theme one.
        return when (theme) {
            LayoutType.THEME_THREE -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_three, parent, false) as HomeVeltaRioOdChannelItemViewThemeThreeBinding
                // Binding to the lifecycle owner lets the layout observe LiveData; after cleanUp
                // this is null.
                binding.lifecycleOwner = lifecycleOwner
                ThemeThreeViewHolder(binding)
            }
            LayoutType.THEME_TWO -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_two, parent, false) as HomeVeltaRioOdChannelItemViewThemeTwoBinding
                binding.lifecycleOwner = lifecycleOwner
                ThemeTwoViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_one, parent, false) as HomeVeltaRioOdChannelItemViewThemeOneBinding
                binding.lifecycleOwner = lifecycleOwner
                ThemeOneViewHolder(binding)
            }
        }
    }

    /**
     * Each item binds its own view model in its view holder; the adapter keeps the item view's own
     * binding.
     */
    override fun bindData(vm: ViewModel) = super.bindData(vm as VeltaRioODChannelItemViewVM)

    /**
     * Called for an item's selection; adds this adapter's feature before passing it on.
     */
    override fun onChannelSelected(channel: Feed) {
        callback?.onODChannelSelected(channel, feature)
    }

    fun updateList(newList: List<Feed>) {
        // The diff is computed against the current list before it is replaced, so the old side
        // must still be channels here.
        val diffs = DiffUtil.calculateDiff(ChannelDiffCallback(newList, channels, maxSize))
        // Assigned before dispatching because the updates may rebind items, which read channels;
        // old 3 and new 7 with maxSize 5 yield 2 insertions.
        channels = newList
        diffs.dispatchUpdatesTo(this)
    }
}
