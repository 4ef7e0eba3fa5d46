package news.belt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.activity.ActivityUtils
import app.adapter.BaseListAdapter
import app.databinding.HomeVeltaRioNewsItemViewThemeOneBinding
import app.databinding.HomeVeltaRioNewsItemViewThemeThreeBinding
import app.databinding.HomeVeltaRioNewsItemViewThemeTwoBinding
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM

/***************************************************************************************************
 * This class creates the data bindings required by the VeltaRioNewsItemVM
 *
 * If you create a new layout file. You need to add data binding entries for
 * 1) A class for the ViewHolder that will hold the layout - see NewsBeltViewHolder and its subclasses below
 * 2) A call to inflate the binding to the newly added layout and returning the viewHolder - see
 *      onCreateViewHolder, which picks the binding by the layout type that the news belt returns
 **************************************************************************************************/
class NewsBeltAdapter(var context: Context?, var lifecycleOwner: LifecycleOwner?,
                      val theme: Startup.LayoutType, var newsItems: List<NewsItem>,
                      val feature: Startup.Station.Feature, var listener: NewsItemListener?, private val maxSize: Int = 5)
    : BaseListAdapter<NewsBeltAdapter.NewsBeltViewHolder>(), VeltaRioNewsItemVM.VeltaRioNewsItemView {

    /**
     * Drops the context and lifecycle owner so the adapter holds no reference to the screen once
     * it is torn down.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
    }

    /***********************************************************************************************
     * Returns newsItems count with a max of maxSize - defaults to 5 items
     **********************************************************************************************/
    override fun getItemCount() = if (newsItems.size < maxSize) newsItems.size else maxSize


    interface NewsItemListener {
        fun onNewsItemSelected(item: NewsItem)
    }

    /**
     * Forwards a selection from an item view model; nothing happens once the listener is null.
     */
    override fun onNewsItemSelected(item: NewsItem) {
        listener?.onNewsItemSelected(item)
    }

    fun updateList(newList: List<NewsItem>) {
        // The diff has to be calculated against the old newsItems before the field is replaced,
        // and dispatched after, so RecyclerView's item count already reflects the new list when
        // updates arrive.
        val result = DiffUtil.calculateDiff(NewsItemDiffCallback(newList, newsItems, maxSize))
        newsItems = newList
        result.dispatchUpdatesTo(this)
    }

    /***********************************************************************************************
     * Sets the View Data Binding class and the ViewModel for the newsItemsList
     **********************************************************************************************/
    override fun onBindViewHolder(holder: NewsBeltViewHolder, position: Int) {
        // Position is always below getItemCount, which is capped at maxSize, so this index stays
        // within newsItems.
        val item = newsItems[position]

        // Sets a new VeltaRioNewsItemVM using the current viewItem and available Viewmodel
        val vm = recyclerViewAdapterAIMViewModelLazy(this, VeltaRioNewsItemVM::class)
        // The adapter registers as the view model's view so selections come back through
        // onNewsItemSelected to the listener.
        vm.setView(this)
        vm.init(theme, item)

        // Sets the View Data Binding class' ViewModel
        holder.setViewModel(vm)
    }

    /***********************************************************************************************
     * This creates a new DataBinding class and view holder based on the layout type (Theme 1, 2 or 3)
     **********************************************************************************************/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsBeltViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Every row uses the adapter's theme, so viewType is ignored and all holders share one
        // layout.
        val type = theme

        return when (type) {
            Startup.LayoutType.THEME_THREE -> {
                val binding = DataBindingUtil.inflate<HomeVeltaRioNewsItemViewThemeThreeBinding>(
                        layoutInflater, LayoutIds.home_content_belt_news_item_view_theme_three,
                        parent, false)
                // The binding needs the lifecycle owner so LiveData in the layout updates; after
                // cleanUp this is null and the bindings stop observing.
                binding.lifecycleOwner = lifecycleOwner
                ThemeThreeNewsViewHolder(binding)
            }
            Startup.LayoutType.THEME_TWO -> {
                val binding = DataBindingUtil.inflate<HomeVeltaRioNewsItemViewThemeTwoBinding>(
                        layoutInflater, LayoutIds.home_content_belt_news_item_view_theme_two, parent,
                        false)
                binding.lifecycleOwner = lifecycleOwner
                ThemeTwoNewsViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<HomeVeltaRioNewsItemViewThemeOneBinding>(
                        layoutInflater, LayoutIds.home_content_belt_news_item_view_theme_one,
                        parent, false)
                binding.lifecycleOwner = lifecycleOwner

                ThemeOneNewsViewHolder(binding)
            }
        }
    }

    /***********************************************************************************************
     * Creates the View Holders for the News Belt - Data binding in themes 1, 2 and 3
     **********************************************************************************************/
    abstract class NewsBeltViewHolder(view: View) : AdapterRecyclerView.MvvmViewHolder<VeltaRioNewsItemVM>(view)

    /**
     * Each holder keeps its concrete binding so setViewModel can assign the typed viewModel
     * variable after the base class stores it.
     */
    class ThemeOneNewsViewHolder(val binding: HomeVeltaRioNewsItemViewThemeOneBinding) : NewsBeltViewHolder(binding.root) {

        override fun setViewModel(vm: VeltaRioNewsItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        /**
         * Glide is only cleared while the activity behind the view's context is alive, since
         * Glide.with on a destroyed activity throws.
         */
        override fun cleanUp() {
            super.cleanUp()
            with(binding.root.context) {
                if(!ActivityUtils.isDestroyedActivity(this))
                Glide.with(this).clear(binding.imgVwArt)
            }
        }

    }

    class ThemeTwoNewsViewHolder(val binding: HomeVeltaRioNewsItemViewThemeTwoBinding) : NewsBeltViewHolder(binding.root) {

        override fun setViewModel(vm: VeltaRioNewsItemVM) {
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

    class ThemeThreeNewsViewHolder(val binding: HomeVeltaRioNewsItemViewThemeThreeBinding) : NewsBeltViewHolder(binding.root) {

        override fun setViewModel(vm: VeltaRioNewsItemVM) {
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
