/*
 * Shows a single advert cell in a list. onCreateViewHolder inflates the advert layout and gives
 * the binding the adapter's lifecycle owner. onBindViewHolder fetches a VeltaRioAdvertVM, makes
 * the adapter its view, initialises it with the advert and the position, and hands it to the
 * holder. The context and owner are held until cleanUp drops them, so holders created after that
 * get no lifecycle owner.
 */
package advert

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.adapter.BaseListAdapter
import app.databinding.VeltaRioAdvertBinding
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.advert.VeltaRioAdvertVM

/**
 * The home feature that shows one MPU advert: a single cell whose view model loads the advert.
 */
class MpuAdvertAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val advert: Startup.Advert
) : BaseListAdapter<MpuAdvertAdapter.AdvertViewHolder>(),
    VeltaRioAdvertVM.VeltaRioAdvertView {

    class AdvertViewHolder(val binding: VeltaRioAdvertBinding) :
        AdapterRecyclerView.MvvmViewHolder<VeltaRioAdvertVM>(binding.root) {

        /**
         * Sets the view model on both the holder base and the binding, so the layout's binding
         * expressions can read it.
         */
        override fun setViewModel(vm: VeltaRioAdvertVM) {
            super.setViewModel(vm)
            binding.setViewModel(vm)
        }
    }

    // The cell binds its own view model; the adapter has nothing to bind.
    override fun bindData(vm: ViewModel) {}

    /**
     * Drops the context and owner; the cell's view model is released with its holder.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
    }

    /**
     * Always exactly one row, whatever the advert holds, so the adapter never shows more than one
     * advert.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: AdvertViewHolder, position: Int) {
        val vm: VeltaRioAdvertVM = recyclerViewAdapterAIMViewModelLazy(this, VeltaRioAdvertVM::class)
        vm.view = this
        // The second value reaches MPUAdvertVM as the list position used for the ad index.
        vm.init(advert, position)
        holder.setViewModel(vm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvertViewHolder {
        val binding = DataBindingUtil.inflate<VeltaRioAdvertBinding>(
            LayoutInflater.from(parent.context), LayoutIds.home_content_belt_advert, parent, false
        )
        binding.lifecycleOwner = lifecycleOwner
        return AdvertViewHolder(binding)
    }
}
