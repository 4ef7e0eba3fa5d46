package dranovik

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil

import app.activity.isDestroyedActivity
import app.adapter.BaseListAdapter

import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.startup.Startup.LayoutType.THEME_THREE
import com.renvolia.templateapp.core.startup.Startup.LayoutType.THEME_TWO
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.core.youtube.YouTubeItem
import app.databinding.HomeVeltaRioYtItemViewThemeOneBinding
import app.databinding.HomeVeltaRioYtItemViewThemeThreeBinding
import app.databinding.HomeVeltaRioYtItemViewThemeTwoBinding
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM

class VeltaRioYouTubeAdapter(var context: Context?,
                                var lifecycleOwner: LifecycleOwner?,
                                val theme: LayoutType,
                                var youTubeItems: List<YouTubeItem>,
                                val feature: Station.Feature,
                                var listener: ItemSelectionListener?,
                                private val maxSize: Int = 5)
    : BaseListAdapter<VeltaRioYouTubeAdapter.ItemViewHolder>(), VeltaRioYouTubeItemVM.VeltaRioYouTubeItemView {

    /**
     * Drops the references to context, lifecycle owner and listener; after this, selections are
     * not forwarded and new bindings get a null lifecycle owner.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    /**
     * Shows at most maxSize items: 3 items give 3 rows, 9 items with the default of 5 give 5 rows.
     */
    override fun getItemCount(): Int = if (youTubeItems.size < maxSize) youTubeItems.size else maxSize

    override fun onItemSelected(youTubeItem: YouTubeItem) {
        listener?.onYouTubeItemSelected(youTubeItem)
    }

    /**
     * Each item binds its own view model in its view holder; the adapter keeps the item view's own
     * binding.
     */
    override fun bindData(owner: ViewModel) = super.bindData(owner as VeltaRioYouTubeItemVM)

    fun updateList(newList: List<YouTubeItem>) {

        // The diff must be computed against the current youTubeItems before they are replaced, and
        // with the same maxSize cap as getItemCount.
        val diff = DiffUtil.calculateDiff(YouTubeItemDiffCallback(newList, youTubeItems, maxSize))

        // The list is swapped before dispatch so that any rebinds triggered by the update read the
        // new items.
        youTubeItems = newList

        diff.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        val youTubeItem = youTubeItems[position]

        // One item view model is requested per bind, and this adapter is set as its view so
        // selections come back through onItemSelected.
        val vm = recyclerViewAdapterAIMViewModelLazy<VeltaRioYouTubeItemVM>(this, VeltaRioYouTubeItemVM::class)

        vm.view = this
        vm.init(theme, youTubeItem)

        holder.setViewModel(vm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // The layout is picked from the fixed theme rather than the view type, so all rows share
        // one holder class; any theme other than two or three uses the theme one layout.
        return when (theme) {
            THEME_THREE -> {
                val binding: HomeVeltaRioYtItemViewThemeThreeBinding =
                        DataBindingUtil.inflate(inflater, R.layout.home_content_belt_yt_item_view_theme_three, parent, false)
                binding.lifecycleOwner = lifecycleOwner
                ThemeThreeViewHolder(binding)
            }
            THEME_TWO -> {
                val binding: HomeVeltaRioYtItemViewThemeTwoBinding =
                        DataBindingUtil.inflate(inflater, R.layout.home_content_belt_yt_item_view_theme_two, parent, false)
                binding.lifecycleOwner = lifecycleOwner
                ThemeTwoViewHolder(binding)
            }
            else -> {
                val binding: HomeVeltaRioYtItemViewThemeOneBinding =
                        DataBindingUtil.inflate(inflater, R.layout.home_content_belt_yt_item_view_theme_one, parent, false)
                binding.lifecycleOwner = lifecycleOwner
                ThemeOneViewHolder(binding)
            }
        }
    }

    abstract class ItemViewHolder(view: View)
        : AdapterRecyclerView.MvvmViewHolder<VeltaRioYouTubeItemVM>(view)

    class ThemeOneViewHolder(val binding: HomeVeltaRioYtItemViewThemeOneBinding)
        : ItemViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()

            // The image request is cleared only while the context's activity is not destroyed,
            // since Glide.with cannot be used on a destroyed activity.
            if (!binding.root.context.isDestroyedActivity()) Glide.with(binding.root.context).clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: VeltaRioYouTubeItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeTwoViewHolder(val binding: HomeVeltaRioYtItemViewThemeTwoBinding)
        : ItemViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()

            if (!binding.root.context.isDestroyedActivity()) Glide.with(binding.root.context).clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: VeltaRioYouTubeItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeThreeViewHolder(val binding: HomeVeltaRioYtItemViewThemeThreeBinding)
        : ItemViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()

            if (!binding.root.context.isDestroyedActivity()) Glide.with(binding.root.context).clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: VeltaRioYouTubeItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    interface ItemSelectionListener {

        fun onYouTubeItemSelected(youTubeItem: YouTubeItem)
    }
}
