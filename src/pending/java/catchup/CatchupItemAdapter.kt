package catchup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.activity.isDestroyedActivity
import app.databinding.ScheduleCatchupItemBinding
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleCatchupListItemVM

/**
 * Lists the catch-up episodes of a schedule detail page, one row per episode. Each row plays
 * through its own play controls, with the whole list as its play list.
 */
class CatchupItemAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    var items: List<Episode>,
    var listener: CatchupItemListener?,
    val feature: Startup.Station.Feature
) : AdapterRecyclerView.BindingAdapter<CatchupItemAdapter.CatchupItemViewHolder>(),
    ScheduleCatchupListItemVM.View {

    /**
     * The screen's callback for the list. The rows report nothing to it themselves; the screen
     * hands it on so the list's teardown stays with the screen.
     */
    interface CatchupItemListener

    /**
     * Releases context, owner and listener; holders created afterwards get no lifecycle owner.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CatchupItemViewHolder, position: Int) {
        val item = items[position]
        // A view model is obtained on every bind, so a recycled holder shows its new episode.
        val vm = recyclerViewAdapterAIMViewModelLazy(this, ScheduleCatchupListItemVM::class)
        vm.setView(this)
        vm.init(item, items, feature)
        holder.setViewModel(vm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatchupItemViewHolder {
        val binding: ScheduleCatchupItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            LayoutIds.schedule_catchup_item_row,
            parent,
            false
        )
        binding.lifecycleOwner = lifecycleOwner
        return CatchupItemViewHolder(binding)
    }

    class CatchupItemViewHolder(val binding: ScheduleCatchupItemBinding) :
        AdapterRecyclerView.MvvmViewHolder<ScheduleCatchupListItemVM>(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            // Glide.with throws for a destroyed activity, so the art is cleared only while it
            // lives.
            binding.root.context.also { c ->
                if (!c.isDestroyedActivity()) Glide.with(c).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: ScheduleCatchupListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }
}
