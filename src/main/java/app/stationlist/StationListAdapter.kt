/*
 * Supplies a RecyclerView with one data-bound cell per station and gives each cell a
 * StationListItemVM initialised with its station. Selection flows from the view model back to the
 * holder, which forwards the station to the listener with a provider pairing the logo view with
 * the "station_image" transition name. The cleanUp methods on the adapter and holders drop
 * context, owner and listener references.
 */
package app.stationlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.activity.isDestroyedActivity
import app.databinding.StationItemGridCellBinding
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.viewmodel.adapter.stations.StationListItemVM

class StationListAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val stations: List<Startup.Station>,
    var listener: StationSelectListener?
) : AdapterRecyclerView.BindingAdapter<StationListAdapter.BaseStationViewHolder>() {

    abstract class BaseStationViewHolder(view: View) :
        AdapterRecyclerView.MvvmViewHolder<StationListItemVM>(view) {
        abstract fun setListener(listener: StationListAdapter.StationSelectListener?)
    }

    interface StationSelectListener {
        fun onStationSelected(station: Startup.Station, pairsProvider: TransitionPairsProvider?)
    }

    /**
     * After this, newly created holders get a null lifecycle owner and later binds pass a null
     * listener.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    override fun getItemCount(): Int {
        return stations.size
    }

    /**
     * Each bind asks recyclerViewAdapterAIMViewModelLazy for a view model keyed to this adapter
     * and re-inits it with the station at this position. The listener is read at bind time, so a
     * listener replaced later reaches only holders bound afterwards.
     */
    override fun onBindViewHolder(holder: BaseStationViewHolder, position: Int) {
        val station = stations[position]
        val vm = recyclerViewAdapterAIMViewModelLazy(this, StationListItemVM::class)
        vm.init(station)
        holder.setViewModel(vm)
        holder.setListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseStationViewHolder {
        // The cast throws ClassCastException if this layout does not produce a
        // StationItemGridCellBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            LayoutIds.station_item_grid_cell,
            parent,
            false
        ) as StationItemGridCellBinding
        // Without a lifecycle owner, LiveData used in the layout's expressions would not update
        // the cell.
        binding.lifecycleOwner = lifecycleOwner
        return StationViewHolder(binding)
    }

    class StationViewHolder(val binding: StationItemGridCellBinding) :
        BaseStationViewHolder(binding.root),
        StationListItemVM.StationListItemView {

        private var listener: StationSelectListener? = null

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            // Glide.with throws for a destroyed activity, so clearing the logo load is skipped in
            // that case.
            if (!context.isDestroyedActivity()) Glide.with(context).clear(binding.imgVwStationLogo)
            listener = null
        }

        override fun onStationSelected(station: Startup.Station) {
            // If no listener is set, the selection is ignored; the transition pairs are built only
            // when the provider is asked.
            listener?.onStationSelected(station, object : TransitionPairsProvider {
                override fun getTransitionPairs(): List<Pair<View, String>> {
                    return listOf(
                        Pair(
                            binding.imgVwStationLogo,
                            "station_image"
                        )
                    )
                }
            })
        }

        override fun bindData(vm: ViewModel) {
            binding.viewModel = vm as StationListItemVM
        }

        override fun setListener(listener: StationSelectListener?) {
            this.listener = listener
        }

        override fun setViewModel(vm: StationListItemVM) {
            super.setViewModel(vm)
            // Registering this holder as the view model's view is what routes its selection calls
            // to onStationSelected.
            vm.setView(this)

            // bind to view model
            binding.viewModel = vm
        }
    }

}
