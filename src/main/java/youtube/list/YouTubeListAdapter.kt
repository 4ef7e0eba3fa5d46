/*
 * Shows YouTube items in a RecyclerView, one row per item with no cap, using one of three
 * data-bound row layouts chosen by the adapter's theme. onCreateViewHolder inflates the themed
 * binding and wraps it in the matching holder. onBindViewHolder then gets a YouTubeListItemVM,
 * initialises it with the theme and the row's item, and hands it to the holder, which sets it on
 * the binding. updateList swaps the list through a DiffUtil diff, and cleanUp drops the context,
 * lifecycle owner and listener.
 */
package youtube.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import app.activity.ActivityUtils
import app.databinding.ListItemBindingBase as YtItemThemeOneBinding
import app.databinding.YtItemThreeBinding as YtItemThemeThreeBinding
import app.databinding.YtItemThemeTwoBinding
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM

class YouTubeListAdapter(var context: Context?, var lifecycleOwner: LifecycleOwner?,
                         val theme: Startup.LayoutType, var youTubeItems: List<YouTubeItem>,
                         val feature: Startup.Station.Feature, var listener: YouTubeItemListener?)
    : AdapterRecyclerView.BindingAdapter<YouTubeListAdapter.YouTubeViewHolder>(), YouTubeListItemVM.View {

    /**
     * After this, selections are dropped because the listener is null, and holders created later
     * get bindings with no lifecycle owner.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    override fun getItemCount() = youTubeItems.size


    interface YouTubeItemListener {
        fun onYouTubeItemSelected(item: YouTubeItem)
    }

    /**
     * Implements the YouTubeListItemVM.View callback by forwarding to the listener; with a null
     * listener the selection is dropped.
     */
    override fun onYouTubeItemSelected(item: YouTubeItem) {
        listener?.onYouTubeItemSelected(item)
    }

    /**
     * Each row binds its own view model in its view holder; the adapter keeps the row view's own
     * binding.
     */
    override fun bindData(owner: ViewModel) = super.bindData(owner as YouTubeListItemVM)

    /**
     * The diff is computed against the current list before it is replaced, and the list is swapped
     * before dispatching so the item count read during the updates is the new one. Example: old
     * guids a, b, c and new b, c, d give a removal at 0 and an insert at 2.
     */
    fun updateList(newList: List<YouTubeItem>) {
        val result = DiffUtil.calculateDiff(YouTubeDiffCallback(newList, youTubeItems))
        youTubeItems = newList
        result.dispatchUpdatesTo(this)
    }

    /**
     * Each bind fetches a YouTubeListItemVM, sets this adapter as its view and initialises it with
     * the adapter's theme and the row's item before the holder receives it.
     */
    override fun onBindViewHolder(holder: YouTubeViewHolder, position: Int) {
        val item = youTubeItems[position]

        // Sets a new YouTubeListItemVM using the current viewItem and available Viewmodel
        val vm = recyclerViewAdapterAIMViewModelLazy(this, YouTubeListItemVM::class)
        vm.setView(this)
        vm.init(theme, item)

        // Sets the View Data Binding class' ViewModel
        holder.setViewModel(vm)
    }

    /**
     * viewType is ignored: the adapter-wide theme picks the layout, so all rows share it, and any
     * theme other than THEME_THREE or THEME_TWO falls back to theme one. Each binding gets the
     * lifecycleOwner current at creation time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YouTubeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val type = theme

        return when (type) {
            Startup.LayoutType.THEME_THREE -> {
                val binding = DataBindingUtil.inflate<YtItemThemeThreeBinding>(layoutInflater,
                        LayoutIds.yt_item_theme_three, parent, false)
                binding.lifecycleOwner = lifecycleOwner
                ThemeThreeYouTubeViewHolder(binding)
            }
            Startup.LayoutType.THEME_TWO -> {
                val binding = DataBindingUtil.inflate<YtItemThemeTwoBinding>(layoutInflater,
                        LayoutIds.yt_item_theme_two, parent,
                        false)
                binding.lifecycleOwner = lifecycleOwner
                ThemeTwoYouTubeViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<YtItemThemeOneBinding>(layoutInflater, LayoutIds.yt_item_theme_one,
                        parent, false)
                binding.lifecycleOwner = lifecycleOwner

                ThemeOneYouTubeViewHolder(binding)
            }
        }
    }

    abstract class YouTubeViewHolder(view: View) : AdapterRecyclerView.MvvmViewHolder<YouTubeListItemVM>(view)

    class ThemeOneYouTubeViewHolder(val binding: YtItemThemeOneBinding) : YouTubeViewHolder(binding.root) {

        override fun setViewModel(vm: YouTubeListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        /**
         * Cancels Glide's image load on imgVwArt, skipped when the context is a destroyed
         * activity, since Glide.with rejects destroyed activities.
         */
        override fun cleanUp() {
            super.cleanUp()
            with(binding.root.context) {
                if(!ActivityUtils.isDestroyedActivity(this))
                Glide.with(this).clear(binding.imgVwArt)
            }
        }

    }

    class ThemeTwoYouTubeViewHolder(val binding: YtItemThemeTwoBinding) : YouTubeViewHolder(binding.root) {

        override fun setViewModel(vm: YouTubeListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            with(binding.root.context) {
                if(!ActivityUtils.isDestroyedActivity(this))
                Glide.with(this).clear(binding.imgVwArt)
            }
        }

    }

    class ThemeThreeYouTubeViewHolder(val binding: YtItemThemeThreeBinding) : YouTubeViewHolder(binding.root) {

        override fun setViewModel(vm: YouTubeListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            with(binding.root.context) {
                if(!ActivityUtils.isDestroyedActivity(this))
                Glide.with(this).clear(binding.imgVwArt)
            }
        }

    }
}
