package otherapps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.activity.ActivityUtils.isDestroyedActivity
import app.databinding.OtherAppsGridCellBinding
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVM

class OtherAppsAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val apps: List<Startup.Station.App>,
    var listener: AppSelectedListener?
) : AdapterRecyclerView.BindingAdapter<OtherAppsAdapter.BaseAppViewHolder>(), OtherAppVM.OtherAppView {

    interface AppSelectedListener {
        fun onAppSelected(app: Startup.Station.App)
    }

    abstract class BaseAppViewHolder(view: View) :
        AdapterRecyclerView.MvvmViewHolder<OtherAppVM>(view)

    class AppViewHolder(val binding: OtherAppsGridCellBinding) : BaseAppViewHolder(binding.root) {

        /**
         * Overrides
         */

        override fun cleanUp() {
            super.cleanUp()
            // Glide.with on a destroyed activity context fails, so the image request is cleared
            // only while the activity is alive.
            binding.root.context.also { c ->
                if (!isDestroyedActivity(c)) Glide.with(c).clear(binding.imgVwArt)
            }
        }

        /**
         * Data Binding
         */

        override fun setViewModel(vm: OtherAppVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

    }

    /**
     * Holders created after this get no lifecycle owner, and app selections stop reaching any
     * listener.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    override fun getItemCount(): Int = apps.size

    override fun onAppSelected(app: Startup.Station.App) {
        listener?.onAppSelected(app)
    }

    override fun onBindViewHolder(holder: BaseAppViewHolder, position: Int) {
        val app = apps[position]

        // setView must come before init so the view model can call back into this adapter once it
        // holds the app. The adapter then forwards selections to the listener.
        recyclerViewAdapterAIMViewModelLazy(this, OtherAppVM::class).also { vm ->
            vm.setView(this@OtherAppsAdapter)
            vm.init(app)
            holder.setViewModel(vm)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAppViewHolder {
        return AppViewHolder(
            DataBindingUtil.inflate<OtherAppsGridCellBinding>(
                LayoutInflater.from(parent.context),
                LayoutIds.other_apps_grid_cell,
                parent,
                false
            )
        ).also {
            // Sets the binding's owner at creation time; holders that already exist keep the value
            // they got.
            it.binding.lifecycleOwner = lifecycleOwner
        }
    }
}
