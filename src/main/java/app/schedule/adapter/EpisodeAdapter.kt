/*
 * Shows at most five schedule episodes in a RecyclerView, using one of three data-bound row
 * layouts chosen by the theme. Each bind gets a BraneTorEpisodeVM initialised with the theme,
 * episode and feature. The adapter is set as that model's view, so selections reach the
 * EpisodeSelectionListener. updateList diffs new data against the old list with the same five-row
 * cap, and cleanUp drops the context, lifecycle owner and listener.
 */
package app.schedule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.activity.isDestroyedActivity
import app.adapter.BaseListAdapter
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import app.databinding.HomeBraneTorItemViewThemeOneBinding
import app.databinding.HomeBraneTorItemViewThemeThreeBinding
import app.databinding.HomeBraneTorItemViewThemeTwoBinding
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.BraneTorEpisodeVM

class EpisodeAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    var episodes: List<Episode>,
    val feature: Startup.Station.Feature,
    var listener: EpisodeSelectionListener?
) : BaseListAdapter<EpisodeAdapter.EpisodeViewHolder>(), BraneTorEpisodeVM.ScheduleEpisodeView {

    /**
     * Common base that lets onCreateViewHolder return any of the three theme holders, all bound to
     * BraneTorEpisodeVM.
     */
    abstract class EpisodeViewHolder(view: View): AdapterRecyclerView.MvvmViewHolder<BraneTorEpisodeVM>(view)

    class ThemeOneViewHolder(val binding: HomeBraneTorItemViewThemeOneBinding) : EpisodeViewHolder(binding.root) {
        /**
         * Clears the artwork load when the row is cleaned up. This is skipped for a destroyed
         * activity, because Glide rejects requests for one.
         */
        override fun cleanUp() {
            super.cleanUp()
            with(binding.root.context) {
                if (!isDestroyedActivity()) Glide.with(this).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: BraneTorEpisodeVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeTwoViewHolder(val binding: HomeBraneTorItemViewThemeTwoBinding) : EpisodeViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            with(binding.root.context) {
                if (!isDestroyedActivity()) Glide.with(this).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: BraneTorEpisodeVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeThreeViewHolder(val binding: HomeBraneTorItemViewThemeThreeBinding) : EpisodeViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            with(binding.root.context) {
                if (!isDestroyedActivity()) Glide.with(this).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: BraneTorEpisodeVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /**
     * After this, selections are ignored and rows created later bind with a null lifecycle owner.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    /**
     * Caps rows at five: 8 episodes show 5 and 3 show 3. updateList's maxSize must stay equal to
     * this.
     */
    override fun getItemCount(): Int = if (episodes.size < 5) episodes.size else 5

    override fun onBindViewHolder(holder: EpisodeAdapter.EpisodeViewHolder, position: Int) {
        val episode = episodes[position]
        // Each bind fetches a view model and re-inits it, so a recycled holder shows the new
        // episode.
        holder.setViewModel(recyclerViewAdapterAIMViewModelLazy(this, BraneTorEpisodeVM::class).let { vm ->
            vm.setView(this)
            vm.init(theme, episode, feature)
            vm
        })
    }

    /**
     * viewType is ignored: every row uses the adapter-wide theme, and any theme other than THREE
     * or TWO gets the theme-one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeAdapter.EpisodeViewHolder {
         val inflater = LayoutInflater.from(parent.context)
         return when (theme) {
             Startup.LayoutType.THEME_THREE -> {
                 val binding: HomeBraneTorItemViewThemeThreeBinding = DataBindingUtil.inflate(
                     inflater,
                     R.layout.home_content_belt_schedule_item_view_theme_three,
                     parent,
                     false
                 )
                 // Lets LiveData in the layout observe this owner; this is null after cleanUp.
                 binding.lifecycleOwner = lifecycleOwner
                 ThemeThreeViewHolder(binding)
             }
             Startup.LayoutType.THEME_TWO -> {
                 val binding: HomeBraneTorItemViewThemeTwoBinding = DataBindingUtil.inflate(
                     inflater,
                     R.layout.home_content_belt_schedule_item_view_theme_two,
                     parent,
                     false
                 )
                 binding.lifecycleOwner = lifecycleOwner
                 ThemeTwoViewHolder(binding)
             }
             else -> {
                 val binding: HomeBraneTorItemViewThemeOneBinding = DataBindingUtil.inflate(
                     inflater,
                     R.layout.home_content_belt_schedule_item_view_theme_one,
                     parent,
                     false
                 )
                 binding.lifecycleOwner = lifecycleOwner
                 ThemeOneViewHolder(binding)
             }
         }
    }

    /**
     * Reached through the view model's view callback; does nothing once cleanUp has cleared the
     * listener.
     */
    override fun onItemSelected(item: Episode) {
        listener?.onScheduleEpisodeSelected(item)
    }

    fun updateList(newList: List<Episode>) {
        // The diff reads the old list before it is replaced. episodes must be swapped before
        // dispatching so the adapter's counts match the diff: old 7 and new 2 give a change from 5
        // rows to 2.
        DiffUtil.calculateDiff(
            EpisodeDiffCallback(
                newEpisodes = newList,
                oldEpisodes = episodes,
                maxSize = 5
            )
        ).apply {
            episodes = newList
            dispatchUpdatesTo(this@EpisodeAdapter)
        }
    }

    interface EpisodeSelectionListener {
        fun onScheduleEpisodeSelected(episode: Episode)
    }
}
