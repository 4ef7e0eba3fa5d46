/*
 * Shows at most maxSize stations in a RecyclerView, using one of four data-bound item layouts
 * chosen by the adapter's theme. onBindViewHolder creates an item view model for each position,
 * initialises it with the theme and station, and passes it and the selection listener to the
 * holder. A tap comes back through the holder, which forwards the station and a shared-element
 * transition pair to the listener. updateList swaps the list through StationDiffCallback so that
 * only changed rows are updated, and cleanUp releases the context and lifecycle owner.
 */
package veltario

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.activity.ActivityUtils
import app.adapter.BaseListAdapter
import app.databinding.VeltaRioStationItemBinding
import app.databinding.VeltaRioStationItemThemeThreeBinding
import app.databinding.VeltaRioStationItemViewTwoBinding
import app.databinding.HomeVeltaRioStationItemBinding
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.ViewIds
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM

/**
 * maxSize defaults to 5 and caps both the visible row count and the range that is diffed.
 */
class VeltaRioAdapter2(
    context: Context?,
    lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    var stations: List<Startup.Station>,
    var listener: StationSelectionListener?,
    private val maxSize: Int = 5
) :
    BaseListAdapter<VeltaRioAdapter2.StationViewHolder>() {
    /**
     * These are mutable so cleanUp can drop them; init fills them from the constructor arguments.
     */
    var context: Context?
    var lifecycleOwner: LifecycleOwner?

    /**
     * To be used when the [VeltaRioAdapter2] is no longer required
     *
     */
    override fun cleanUp() {
        // Holders created after this point get a null lifecycle owner on their binding.
        this.context = null
        this.lifecycleOwner = null
    }

    /**
     * @param newList the updated list of [stations]
     *
     */
    fun updateList(newList: List<Startup.Station>) {
        // The callback reads the current stations as the old list, so it must be built before
        // stations is replaced.
        val diffUtil = StationDiffCallback(newList, stations, maxSize)
        val diffResults = DiffUtil.calculateDiff(diffUtil)
        // stations is swapped before dispatching, so that getItemCount and onBindViewHolder see
        // the new list when the notifications cause rows to be rebound.
        stations = newList
        diffResults.dispatchUpdatesTo(this)
    }

    /**
     * Base for all four themed holders. The view model reaches it through setView and reports
     * selections to it, and the holder forwards each selection with transition information.
     */
    open class StationViewHolder(val view: View) :
        AdapterRecyclerView.MvvmViewHolder<VeltaRioStationItemVM>(view),
        VeltaRioStationItemVM.StationItemView {
        /**
         * This is set on every bind, so a recycled holder always reports to the adapter's current
         * listener.
         */
        private var listener: StationSelectionListener? = null

        override fun cleanUp() {
            super.cleanUp()
            listener = null
        }

        override fun onStationSelected(station: Startup.Station) {
            // The provider is evaluated lazily: the wrapper view is looked up by id only when the
            // listener asks for transition pairs, and it is paired with the "station_image"
            // transition name.
            listener?.onStationSelected(station, object : TransitionPairsProvider {
                override fun getTransitionPairs(): List<Pair<View, String>> {
                    return listOf(
                        Pair(view.findViewById(ViewIds.lytImageArtWrapper), "station_image")
                    )
                }
            })
        }

        fun setListener(listener: StationSelectionListener?) {
            this.listener = listener
        }
    }

    /**
     * The four themed holders differ only in their binding class. Each one clears Glide requests
     * on the artwork image during cleanUp.
     */
    private class ThemeOneViewHolder
        constructor(binding: VeltaRioStationItemBinding) : StationViewHolder(binding.root) {
            private val binding: VeltaRioStationItemBinding
            override fun cleanUp() {
                super.cleanUp()
                // To cancel a load and free resources, pass a View or Target to clear().
                val context = binding.root.context
                // Glide.with rejects a destroyed activity, so clearing is skipped in that case.
                if (!ActivityUtils.isDestroyedActivity(context)) {
                    Glide.with(context).clear(binding.imgVwArt)
                }
            }

            // This links both directions: the view model gets this holder as its view for
            // selection callbacks, and the binding gets the view model for its layout expressions.
            override fun setViewModel(vm: VeltaRioStationItemVM) {
                super.setViewModel(vm)
                vm.setView(this)
                binding.setViewModel(vm)
            }

            init {
                this.binding = binding
            }
    }

    private class ThemeTwoViewHolder
        constructor(binding: VeltaRioStationItemViewTwoBinding) :
            StationViewHolder(binding.root) {
            private val binding: VeltaRioStationItemViewTwoBinding
            override fun cleanUp() {
                super.cleanUp()
                // To cancel a load and free resources, pass a View or Target to clear().
                val context = binding.root.context
                if (!ActivityUtils.isDestroyedActivity(context)) {
                    Glide.with(context).clear(binding.imgVwArt)
                }
            }

            override fun setViewModel(vm: VeltaRioStationItemVM) {
                super.setViewModel(vm)
                vm.setView(this)
                binding.setViewModel(vm)
            }

            init {
                this.binding = binding
            }
    }

    private class ThemeThreeViewHolder
        constructor(binding: VeltaRioStationItemThemeThreeBinding) :
            StationViewHolder(binding.root) {
            private val binding: VeltaRioStationItemThemeThreeBinding
            override fun cleanUp() {
                super.cleanUp()
                // To cancel a load and free resources, pass a View or Target to clear().
                val context = binding.root.context
                if (!ActivityUtils.isDestroyedActivity(context)) {
                    Glide.with(context).clear(binding.imgVwArt)
                }
            }

            override fun setViewModel(vm: VeltaRioStationItemVM) {
                super.setViewModel(vm)
                vm.setView(this)
                binding.setViewModel(vm)
            }

            init {
                this.binding = binding
            }
    }

    private class ThemeFourViewHolder
        constructor(binding: HomeVeltaRioStationItemBinding) :
            StationViewHolder(binding.root) {
            private val binding: HomeVeltaRioStationItemBinding
            override fun cleanUp() {
                super.cleanUp()
                // To cancel a load and free resources, pass a View or Target to clear().
                val context = binding.root.context
                if (!ActivityUtils.isDestroyedActivity(context)) {
                    Glide.with(context).clear(binding.imgVwArt)
                }
            }

            override fun setViewModel(vm: VeltaRioStationItemVM) {
                super.setViewModel(vm)
                vm.setView(this)
                binding.setViewModel(vm)
            }

            init {
                this.binding = binding
            }
    }

    interface StationSelectionListener {
        fun onStationSelected(station: Startup.Station, transitionPairsProvider: TransitionPairsProvider?)
    }

    /**
     * For example, 3 stations show 3 rows, while 9 stations show only 5 with the default maxSize.
     */
    override fun getItemCount(): Int {
        return if (stations.size < maxSize) stations.size else maxSize
    }

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        val station = stations[position]
        // A view model is obtained on every bind, then initialised with this adapter's theme and
        // the station at this position.
        val itemVM = recyclerViewAdapterAIMViewModelLazy(this, VeltaRioStationItemVM::class)
        itemVM.init(
            theme,
            station
        )
        holder.setViewModel(itemVM)
        holder.setListener(listener)
    }

    /**
     * viewType is ignored, so every row uses the layout for the adapter's fixed theme. Each cast
     * to a generated binding must match the layout that was inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (theme) {
            Startup.LayoutType.THEME_TWO -> {
                val themeTwoBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    LayoutIds.home_content_belt_stations_item_view_theme_two,
                    parent,
                    false
                ) as VeltaRioStationItemViewTwoBinding
                // A lifecycle owner lets LiveData used in the layout expressions update the row.
                themeTwoBinding.lifecycleOwner = lifecycleOwner
                ThemeTwoViewHolder(themeTwoBinding)
            }
            Startup.LayoutType.THEME_THREE -> {
                val themeThreeBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    LayoutIds.home_content_belt_stations_item_view_theme_three,
                    parent,
                    false
                ) as VeltaRioStationItemThemeThreeBinding
                themeThreeBinding.lifecycleOwner = lifecycleOwner
                ThemeThreeViewHolder(themeThreeBinding)
            }
            Startup.LayoutType.THEME_FOUR -> {
                val themeFourBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    LayoutIds.home_content_belt_stations_item_view_theme_four,
                    parent,
                    false
                ) as HomeVeltaRioStationItemBinding
                themeFourBinding.lifecycleOwner = lifecycleOwner
                ThemeFourViewHolder(themeFourBinding)
            }
            else -> {
                val defaultBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    LayoutIds.home_content_belt_stations_item_view_theme_one,
                    parent,
                    false
                ) as VeltaRioStationItemBinding
                defaultBinding.lifecycleOwner = lifecycleOwner
                ThemeOneViewHolder(defaultBinding)
            }
        }
    }

    /**
     * Copies the constructor arguments into the mutable properties that cleanUp later clears.
     */
    init {
        this.context = context
        this.lifecycleOwner = lifecycleOwner
    }
}
