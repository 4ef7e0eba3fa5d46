/*
 * Shows up to five catch-up episodes in a RecyclerView, using one of three data-binding item
 * layouts chosen by the theme. onCreateViewHolder inflates the layout for the theme and gives the
 * binding the adapter's lifecycle owner. onBindViewHolder gets an item view model, sets this
 * adapter as its view, initialises it with the episode and feature, and hands it to the holder,
 * which puts it on its binding. Selections reach the listener through onItemSelected. After
 * cleanUp, selections are dropped and new bindings get a null lifecycle owner.
 */
package ui.veltario.catchup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView.MvvmViewHolder
import com.renvolia.templateapp.LayoutIds
import app.activity.isDestroyedActivity
import app.adapter.BaseListAdapter
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import app.databinding.HomeVeltaRioCatchupItemViewThemeOneBinding
import app.databinding.HomeVeltaRioCatchupItemViewThemeThreeBinding
import app.databinding.HomeVeltaRioCatchupItemViewThemeTwoBinding
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM

class CatchupAdapter (var context: Context?,
                      var lifecycleOwner: LifecycleOwner?,
                      val theme: Startup.LayoutType,
                      var catchupItems: List<Episode>,
                      val feature: Startup.Station.Feature,
                      var listener: CatchupAdapterListener?
) : BaseListAdapter<CatchupAdapter.CatchupViewHolder>(),
    VeltaRioCatchupItemVM.VeltaRioCatchupItemView {

    /**
     * Releases the held references; each later use copes with null, through the safe call on the
     * listener and a nullable lifecycleOwner on the binding.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    /**
     * Caps the count at five: a list of 3 shows 3, and a list of 8 shows only the first 5, so
     * later episodes are never bound.
     */
    override fun getItemCount() =
        if (catchupItems.size < 5) catchupItems.size
        else 5

    /**
     * Passes the chosen episode to the listener; after cleanUp the safe call drops it silently.
     */
    override fun onItemSelected(item: Episode) {
        listener?.onScheduleEpisodeSelected(item)
    }

    /**
     * Uses a qualified super call to pick the VeltaRioCatchupItemView implementation of bindData.
     */
    override fun bindData(viewModel: VeltaRioCatchupItemVM) {
        super<VeltaRioCatchupItemVM.VeltaRioCatchupItemView>.bindData(viewModel)
    }

    /**
     * Order matters here: setView runs before init, and the holder gets the view model only after
     * init has given it the episode and feature.
     */
    override fun onBindViewHolder(holder: CatchupViewHolder, position: Int) {
        // position is always below getItemCount, so it is at most 4 and stays inside catchupItems.
        val catchupItem = catchupItems[position]
        val viewModel = recyclerViewAdapterAIMViewModelLazy(this, VeltaRioCatchupItemVM::class)
        viewModel.setView(this)
        viewModel.init(catchupItem, feature)
        holder.setViewModel(viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatchupViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // THEME_THREE and THEME_TWO have their own layouts, and every other theme falls back to
        // the theme-one layout. Each binding gets the lifecycle owner so its LiveData follows that
        // lifecycle. attachToParent is false because RecyclerView attaches the view itself.
        return when (theme) {
            Startup.LayoutType.THEME_THREE -> {
                val binding: HomeVeltaRioCatchupItemViewThemeThreeBinding =
                    DataBindingUtil.inflate(layoutInflater, LayoutIds.home_content_belt_catchup_item_view_theme_three, parent, false)
                binding.lifecycleOwner = lifecycleOwner
                ThemeThreeViewHolder(binding)
            }
            Startup.LayoutType.THEME_TWO -> {
                val binding: HomeVeltaRioCatchupItemViewThemeTwoBinding =
                    DataBindingUtil.inflate(layoutInflater, LayoutIds.home_content_belt_catchup_item_view_theme_two, parent, false)
                binding.lifecycleOwner = lifecycleOwner
                ThemeTwoViewHolder(binding)
            }
            else -> {
                val binding: HomeVeltaRioCatchupItemViewThemeOneBinding =
                    DataBindingUtil.inflate(layoutInflater, LayoutIds.home_content_belt_catchup_item_view_theme_one, parent, false)
                binding.lifecycleOwner = lifecycleOwner
                ThemeOneViewHolder(binding)
            }
        }
    }

    /**
     * Holder for the theme-three layout. Its cleanUp clears any Glide request on imgVwArt, but
     * skips this when isDestroyedActivity reports the context destroyed, because Glide.with throws
     * for a destroyed activity.
     */
    class ThemeThreeViewHolder(val binding: HomeVeltaRioCatchupItemViewThemeThreeBinding)
        : CatchupViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.also { context ->
                if (!context.isDestroyedActivity())
                    Glide.with(context).clear(binding.imgVwArt)
            }
        }
        override fun setViewModel(viewModel: VeltaRioCatchupItemVM) {
            super.setViewModel(viewModel)
            binding.viewModel = viewModel
        }
    }

    /**
     * Theme-two holder with the same Glide clearing guard and binding setup as the theme-three
     * holder.
     */
    class ThemeTwoViewHolder(val binding: HomeVeltaRioCatchupItemViewThemeTwoBinding)
        : CatchupViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.also { context ->
                if (!context.isDestroyedActivity())
                    Glide.with(context).clear(binding.imgVwArt)
            }
        }
        override fun setViewModel(viewModel: VeltaRioCatchupItemVM) {
            super.setViewModel(viewModel)
            binding.viewModel = viewModel
        }
    }

    /**
     * Holder for the theme-one layout, also used for any theme not matched above; it does the same
     * cleanup and binding.
     */
    class ThemeOneViewHolder(val binding: HomeVeltaRioCatchupItemViewThemeOneBinding)
        : CatchupViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.also { context ->
                if (!context.isDestroyedActivity())
                    Glide.with(context).clear(binding.imgVwArt)
            }
        }
        override fun setViewModel(viewModel: VeltaRioCatchupItemVM) {
            super.setViewModel(viewModel)
            binding.viewModel = viewModel
        }
    }

    /**
     * Common base type, so onCreateViewHolder can return whichever themed holder it builds.
     */
    abstract class CatchupViewHolder(view: View) : MvvmViewHolder<VeltaRioCatchupItemVM>(view)

    /**
     * Receives the episode chosen in any catch-up item.
     */
    interface CatchupAdapterListener {
        fun onScheduleEpisodeSelected(episode: Episode)
    }

}
