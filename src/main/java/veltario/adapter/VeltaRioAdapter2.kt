/*
 * Shows at most maxSize ODItems, five by default, in a RecyclerView, inflating one of three
 * data-binding layouts chosen by theme. Each bind obtains a VeltaRioODItemVM through
 * recyclerViewAdapterAIMViewModelLazy, initialises it with the item, the whole list and the
 * feature, and forwards its selection and playback callbacks to the optional OdItemListener.
 * updateList diffs against the current list through OdItemDiffCallback using the same cap, swaps
 * the list in, then dispatches the changes. cleanUp drops the context and lifecycle owner, and
 * each view holder clears its Glide image load unless its activity is already destroyed.
 */
package veltario.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.activity.ActivityUtils.isDestroyedActivity
import app.adapter.BaseListAdapter
import app.download.DownloadManagerBinder
import com.bumptech.glide.Glide
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView.MvvmViewHolder
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import app.databinding.HomeVeltaRioOdItemViewThemeOneBinding
import app.databinding.HomeVeltaRioOdItemThemeThreeBinding as HomeVeltaRioOdItemViewThemeThreeBinding
import app.databinding.HomeVeltaRioOdItemViewThemeTwoBinding
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.VeltaRioODItemVM

class VeltaRioAdapter2(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    var items: List<ODItem>,
    var downloadManager: DownloadManagerBinder<*>,
    var player: PlayerController,
    var feature: Startup.Station.Feature,
    private val odAdapterCallback: OdItemListener? = null,
    private val maxSize: Int = 5,
) : BaseListAdapter<VeltaRioAdapter2.VeltaRioViewHolder>() {

    interface OdItemListener {
        fun onODItemSelected(odItem: ODItem)
        fun onPlaybackToggle()
    }

    /**
     * Holders created after this call are bound with a null lifecycle owner, because
     * onCreateViewHolder reads this field.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
    }

    /**
     * Caps the count at maxSize; with 8 items and maxSize 5 only positions 0 to 4 are bound, and
     * with 3 items all 3 are.
     */
    override fun getItemCount() = if (items.size < maxSize) items.size else maxSize

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VeltaRioViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any LayoutType other than THEME_TWO or THEME_THREE falls through to the theme-one
        // layout.
        return when (theme) {
            Startup.LayoutType.THEME_THREE -> {
                // The generic binding is cast to the theme's generated class, so a layout whose
                // generated binding differs would throw ClassCastException here.
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        inflater,
                        LayoutIds.home_content_belt_od_item_view_theme_three,
                        parent, false
                    ) as HomeVeltaRioOdItemViewThemeThreeBinding
                binding.lifecycleOwner = lifecycleOwner
                ThemeThreeViewHolder(
                    binding
                )
            }
            Startup.LayoutType.THEME_TWO -> {
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        inflater,
                        LayoutIds.home_content_belt_od_item_view_theme_two,
                        parent, false
                    ) as HomeVeltaRioOdItemViewThemeTwoBinding
                binding.lifecycleOwner = lifecycleOwner
                ThemeTwoViewHolder(
                    binding
                )
            }
            else -> {
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        inflater,
                        LayoutIds.home_content_belt_od_item_view_theme_one,
                        parent, false
                    ) as HomeVeltaRioOdItemViewThemeOneBinding
                binding.lifecycleOwner = lifecycleOwner
                ThemeOneViewHolder(
                    binding
                )
            }
        }
    }

    override fun onBindViewHolder(holder: VeltaRioViewHolder, position: Int) {
        // Position is always below items.size, because getItemCount never returns more than the
        // list size.
        val item = items[position]
        val vm = recyclerViewAdapterAIMViewModelLazy(VeltaRioODItemVM::class)
        // The view model receives the full list, not only the capped visible part.
        vm.init(
            theme,
            item, items, feature,
        )
        // Both callbacks forward to odAdapterCallback; when it is null, selections and playback
        // toggles are ignored.
        val callback = object : VeltaRioODItemVM.VeltaRioODItemView {
            override fun odItemSelected(odItem: ODItem) {
                odAdapterCallback?.onODItemSelected(odItem)
            }

            override fun onPlaybackToggle() {
                odAdapterCallback?.onPlaybackToggle()
            }
        }
        vm.setView(callback)
        holder.setViewModel(vm)
    }

    abstract class VeltaRioViewHolder(view: View) :
        MvvmViewHolder<VeltaRioODItemVM>(view)

    class ThemeOneViewHolder(val binding: HomeVeltaRioOdItemViewThemeOneBinding) :
        VeltaRioViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            // Glide.with throws for a destroyed activity, so the clear is skipped in that case.
            if (isDestroyedActivity(context)) return
            Glide.with(context).clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: VeltaRioODItemVM) {
            super.setViewModel(vm)
            // Setting the binding variable lets the layout's binding expressions read from this
            // view model.
            binding.viewModel = vm
        }
    }

    class ThemeTwoViewHolder(val binding: HomeVeltaRioOdItemViewThemeTwoBinding) :
        VeltaRioViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (isDestroyedActivity(context)) return
            Glide.with(context).clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: VeltaRioODItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeThreeViewHolder(val binding: HomeVeltaRioOdItemViewThemeThreeBinding) :
        VeltaRioViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (isDestroyedActivity(context)) return
            Glide.with(context).clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: VeltaRioODItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    fun updateList(newList: List<ODItem>) {
        // The new list comes first, matching OdItemDiffCallback's constructor order.
        val diffCallback = OdItemDiffCallback(newList, items, maxSize)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The list must be replaced after calculateDiff has read the old one and before
        // dispatchUpdatesTo, whose notifications make the RecyclerView call getItemCount and
        // onBindViewHolder against the new list.
        items = newList
        diffResult.dispatchUpdatesTo(this)
    }
}
