package area

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM
import app.databinding.AreaRowBinding

class AreaListAdapter(context: Context?,
                      lifecycleOwner: LifecycleOwner?,
                      var areas: List<Startup.Area>,
                      callback: AreaSelectionListener?) : AdapterRecyclerView.BindingAdapter<AreaListAdapter.AreaViewHolderBase>(), AreaRowVM.AreaRowView {

    var context: Context? = context
    var lifecycleOwner: LifecycleOwner? = lifecycleOwner
    var callback: AreaSelectionListener? = callback

    /**
     * Drops the context, lifecycle owner and listener so a released adapter holds nothing from the
     * screen; row taps after this are ignored.
     */
    override fun cleanUp() {
        callback = null
        context = null
        lifecycleOwner = null
    }

    override fun getItemCount(): Int = areas.size

    interface AreaSelectionListener {
        fun onAreaSelected(area: Startup.Area)
    }

    override fun onAreaSelected(area: Startup.Area) {
        callback?.onAreaSelected(area)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaViewHolderBase {
        val inflater = LayoutInflater.from(parent.context)
        // Rows share the adapter's lifecycle owner so their bindings observe view model data only
        // while that owner is active.
        return AreaRowViewHolder(DataBindingUtil.inflate<AreaRowBinding>(inflater, LayoutIds.area_row, parent, false).apply {
            lifecycleOwner = this@AreaListAdapter.lifecycleOwner
        })
    }

    override fun onBindViewHolder(holder: AreaViewHolderBase, i: Int) {
        val area = areas[i]
        // A view model is obtained on every bind, so a recycled holder is always rebound with
        // state for its new position.
        val vm = recyclerViewAdapterAIMViewModelLazy<AreaRowVM>()
        // The adapter is the row's view, so row selections route through onAreaSelected to the
        // current callback.
        vm.setView(this)
        vm.init(area)
        holder.setViewModel(vm)
    }

    abstract class AreaViewHolderBase(view: View): AdapterRecyclerView.MvvmViewHolder<AreaRowVM>(view)

    class AreaRowViewHolder(val binding: AreaRowBinding): AreaViewHolderBase(binding.root) {

        override fun cleanUp() { super.cleanUp() }

        override fun setViewModel(vm: AreaRowVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }
}
