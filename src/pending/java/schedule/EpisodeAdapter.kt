package schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.activity.ActivityUtils
import app.databinding.ScheduleEpisodeItemBinding
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM

/**
 * Lists schedule episodes for one feature. Taps are forwarded to the listener until cleanUp.
 */
class EpisodeAdapter(
    var context: Context?,
    var strings: Languages.Language.Strings,
    var lifecycleOwner: LifecycleOwner?, var epsiodes: List<Episode>,
    var listener: EpisodeListener?, val feature: Startup.Station.Feature
) :
    AdapterRecyclerView.BindingAdapter<EpisodeAdapter.EpisodeViewHolder>(), ScheduleEpisodeListItemVM.View {

    abstract class EpisodeViewHolder(view: View) :
        AdapterRecyclerView.MvvmViewHolder<ScheduleEpisodeListItemVM>(view)

    /**
     * Releases context, owner and listener. Later selections are dropped because the listener is
     * null.
     */
    override fun cleanUp() {
        this.context = null
        lifecycleOwner = null
        listener = null
    }

    interface EpisodeListener {
        fun onEpisodeSelected(item: Episode)
    }

    class EpisodeItemViewHolder(val binding: ScheduleEpisodeItemBinding) :
        EpisodeViewHolder(binding.root) {
        /**
         * Base cleanup runs first. Glide is then cleared only for a live activity, because
         * Glide.with throws for a destroyed one.
         */
        open override fun cleanUp() {
            super.cleanUp()
            val context: Context = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(context)) Glide.with(context)
                .clear(binding.imgVwArt) //clear down any memory used
        }

        override fun setViewModel(vm: ScheduleEpisodeListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    override fun getItemCount(): Int {
        return epsiodes.size
    }

    override fun onEpisodeSelected(item: Episode) {
        listener?.onEpisodeSelected(item)
    }

    /**
     * Throws if i is outside epsiodes.
     */
    override fun onBindViewHolder(holder: EpisodeViewHolder, i: Int) {
        val item: Episode = epsiodes.get(i)
        // The view model comes from the shared lazy helper tied to this adapter, not from a direct
        // constructor call.
        val vm: ScheduleEpisodeListItemVM =
            recyclerViewAdapterAIMViewModelLazy(this, ScheduleEpisodeListItemVM::class)
        vm.setView(this)
        vm.init(item = item, feature = feature)
        holder.setViewModel(vm)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val b: ScheduleEpisodeItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            LayoutIds.schedule_episode_item,
            parent,
            false
        )
        // The owner is read at creation time, so holders made after cleanUp have none.
        b.lifecycleOwner = lifecycleOwner
        return EpisodeItemViewHolder(b)
    }
}
