/*
 * Shows stations as RecyclerView rows, with a fresh LorraTecItemVM for each bind. A selection is
 * forwarded to the listener together with the row image as a shared-element transition pair. The
 * adapter keeps the context, lifecycle owner and listener until cleanUp clears them. After that,
 * new rows get no lifecycle owner and newly bound rows get no listener.
 */
package app.lorratec

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityUtils
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView.MvvmViewHolder
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.startup.Startup
import app.databinding.DrawerStationViewBinding
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.viewmodel.adapter.drawer.lorratec.LorraTecItemVM

class LorraTecAdapter(
    var context : Context?,
    var lifecycleOwner: LifecycleOwner?,
    var stations: List<Startup.Station>,
    var listener: StationSelectListener?,
) : RecyclerView.Adapter<LorraTecAdapter.StationViewHolder>()  {

    /**
     * Only clears references. Holders that are already bound keep their own listener until their
     * cleanUp runs.
     */
    fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    fun getItem(position: Int):  Startup.Station = stations[position]

    // With four or more stations the list wraps around endlessly
    override fun getItemCount(): Int = if (stations.size < 4) stations.size else Integer.MAX_VALUE

    /**
     * Positions wrap modulo the list size, so with 5 stations position 7 binds station 2. An empty
     * list reports a count of zero, so the modulo never divides by zero.
     */
    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        LorraTecItemVM().apply {
            init(getItem(position%stations.size))
            holder.setViewModel(this)
            holder.setListener(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        val itemBinding: DrawerStationViewBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.drawer_station_view, parent, false)

        // The binding observes LiveData only when it has a lifecycle owner, and this is null after
        // cleanUp.
        itemBinding.lifecycleOwner = lifecycleOwner
        return StationItemViewHolder(itemBinding)
    }

    abstract class StationViewHolder(view: View) : MvvmViewHolder<LorraTecItemVM>(view) {
        abstract fun setListener(listener: StationSelectListener?)
    }

    class StationItemViewHolder(val binding: DrawerStationViewBinding)
        : StationViewHolder(binding.root), LorraTecItemVM.LorraTecItemView {

        private var listener: StationSelectListener? = null

        /**
         * The Glide clear is skipped for a destroyed activity, because Glide.with fails there. The
         * view model's view and model cleanup then run, and the listener is dropped.
         */
        override fun cleanUp() {
            val context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) {
                context.let { Glide.with(it).clear(binding.imgVwStation) }
            }
            binding.viewModel?.onViewCleared()
            binding.viewModel?.onCleared()

            listener = null
        }

        /**
         * View callback from LorraTecItemVM. It pairs the station image view with the name
         * station_image so the receiver can run a shared-element transition.
         */
        override fun onStationSelected(stationItem: Startup.Station) {
            listener?.onStationSelected(stationItem, object : TransitionPairsProvider {
                override fun getTransitionPairs(): List<Pair<View, String>> {
                    return listOf(
                        Pair(binding.imgVwStation, "station_image")
                    )
                }
            })
        }

       override fun setListener(listener: StationSelectListener?) {
            this.listener = listener
        }

        /**
         * Registers this holder as the view model's view before exposing the view model to the
         * layout.
         */
        override fun setViewModel(vm: LorraTecItemVM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }
}
