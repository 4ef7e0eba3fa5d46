/*
 * Drives a RecyclerView of news items, drawing each with one of three themed layouts and, when the
 * feature carries an MPU advert, interleaving advert placeholders at a fixed interval. The init
 * block fetches that advert and expands newsItems with placeholders, and updateList repeats the
 * expansion on each new list and diffs it against the current one. getItemViewType separates
 * placeholders from content, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder attaches a fresh NewsListItemVM per position. Every binding shares the
 * adapter's lifecycleOwner, selections reach the listener through onNewsItemSelected, and cleanUp
 * drops both along with the context.
 */
package news.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.activity.ActivityUtils
import app.databinding.NewsItemViewAdvertBinding
import app.databinding.NewsItemViewThemeOneBinding
import app.databinding.NewsItemThemeThreeBinding as NewsItemViewThemeThreeBinding
import app.databinding.NewsItemViewThemeTwoBinding
import app.feed.FeedItem
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM
import java.util.ArrayList

class NewsAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    var newsItems: List<NewsItem>,
    val feature: Startup.Station.Feature,
    var listener: OnNewsItemSelectedListener?
) : AdapterRecyclerView.BindingAdapter<NewsAdapter.BaseViewHolder>(), NewsListItemVM.View {

    // The news article advert if required
    private var advert: Startup.Advert? = null

    /**
     * Insert all the advert positions into the list.
     */
    private fun insertAdverts(items: List<NewsItem>, advert: Startup.Advert): List<NewsItem> {
        // An empty input gives an empty list, so no placeholder can appear on its own.
        if(items.isEmpty()) return ArrayList()
        val iCount = items.size
        val articleItems = ArrayList<NewsItem>()

        // A placeholder goes before every item whose original index is a positive multiple of the
        // interval, so with interval 3 and items A to G the result is A B C ad D E F ad G; no
        // advert leads or trails the list.
        for (i in 0 until iCount) {
            val item = items[i]

            // Insert custom advert item
            if (isAdvertPosition(i, advert.placementIntervalNumber)) {
                articleItems.add(AdvertItem().apply {
                    // Each placeholder gets its own guid, built from the index of the item it
                    // precedes.
                    guid = "${i}_Advert"
                })
            }
            articleItems.add(item)
        }
        return articleItems
    }

    /**
     * Returns if the adapter position is correct for an advert based on placement interval
     */
    private fun isAdvertPosition(position: Int, placementInterval: Int): Boolean {
        // Position 0 and a zero or negative interval never qualify, which also keeps the modulo
        // from dividing by zero.
        return position > 0 && placementInterval > 0 && position % placementInterval == 0
    }

    /**
     * After this, onNewsItemSelected does nothing and newly created bindings get a null lifecycle
     * owner.
     */
    override fun cleanUp() { // Clean up context and listeners
        context = null
        lifecycleOwner = null
        listener = null
    }

    /**
     * Advert placeholders count too, since they live in newsItems.
     */
    override fun getItemCount() = newsItems.size

    override fun getItemViewType(position: Int): Int {
        return if (newsItems[position] is AdvertItem) {
            AD_VIEW
        } else {
            CONTENT_VIEW
        }
    }

    override fun onNewsItemSelected(item: NewsItem) {
        listener?.onNewsItemSelected(item)
    }

    /**
     * Update the news items adapter
     *
     * @param newList   List of updated news items
     */
    fun updateList(newList: List<NewsItem>) {
        // advert is set only when the feature has an MPU advert; without it newList is shown as
        // is. newList must hold plain content, as placeholders are added here.
        val update = advert?.takeIf { it.type == Startup.AdvertType.MPU }?.let {
            return@let insertAdverts(newList, it)
        } ?: newList

        // The callback takes the new list first, then the old one.
        val result = DiffUtil.calculateDiff(NewsItemDiffCallback(update, newsItems))

        // newsItems must already hold the new list, because the notify calls made by dispatch may
        // read the count and bind rows from it.
        newsItems = update
        result.dispatchUpdatesTo(this)
    }

    override fun bindData(viewModel: NewsListItemVM) {
        super<NewsListItemVM.View>.bindData(viewModel)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = newsItems[position]

        // A fresh view model for each bind, given this adapter as its View and the theme, item,
        // advert and position.
        val viewModel = this.recyclerViewAdapterAIMViewModelLazy(NewsListItemVM::class)
        viewModel.setView(this)
        viewModel.init(theme, item, advert, position)

        holder.setViewModel(viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Advert placeholders use the advert layout whatever the theme.
        if (viewType == AD_VIEW) {
            val advertBinding = DataBindingUtil.inflate<NewsItemViewAdvertBinding>(
                inflater,
                LayoutIds.news_item_view_advert,
                parent,
                false
            )
            // The binding observes with the adapter's lifecycleOwner, which is null once cleanUp
            // has run.
            advertBinding.lifecycleOwner = lifecycleOwner
            return AdvertViewHolder(advertBinding)
        }

        // Any theme other than THEME_TWO and THEME_THREE falls back to the theme one layout.
        return when (theme) {
            Startup.LayoutType.THEME_THREE -> {
                val bind = DataBindingUtil.inflate<NewsItemViewThemeThreeBinding>(
                    inflater,
                    LayoutIds.news_item_view_theme_three,
                    parent,
                    false
                )
                bind.lifecycleOwner = lifecycleOwner
                ThemeThreeViewHolder(bind)
            }
            Startup.LayoutType.THEME_TWO -> {
                val bind = DataBindingUtil.inflate<NewsItemViewThemeTwoBinding>(
                    inflater,
                    LayoutIds.news_item_view_theme_two,
                    parent,
                    false
                )
                bind.lifecycleOwner = lifecycleOwner
                ThemeTwoViewHolder(bind)
            }
            else -> {
                val bind = DataBindingUtil.inflate<NewsItemViewThemeOneBinding>(
                    inflater,
                    LayoutIds.news_item_view_theme_one,
                    parent,
                    false
                )
                bind.setLifecycleOwner(lifecycleOwner)
                ThemeOneViewHolder(bind)
            }
        }
    }

    /**
     * Listener notified when a news item is selected
     */
    interface OnNewsItemSelectedListener {
        fun onNewsItemSelected(item: NewsItem)
    }

    companion object {
        /**
         * View type ids returned by getItemViewType to tell placeholders from content.
         */
        const val AD_VIEW = 1
        const val CONTENT_VIEW = 2
    }

    /**
     * Placeholder news item marking an advert position
     */
    class AdvertItem : NewsItem(FeedItem(), Startup.Station.Feature(), Startup.Station.Feed())

    /**
     * Base view holder for news list items
     */
    abstract class BaseViewHolder(view: View) : AdapterRecyclerView.MvvmViewHolder<NewsListItemVM>(view)

    /**
     * Advert view holder
     */
    class AdvertViewHolder(val binding: NewsItemViewAdvertBinding) : BaseViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            // Nothing to clean up at this point
        }

        override fun setViewModel(viewModel: NewsListItemVM) {
            super.setViewModel(viewModel)
            // Binding the model lets the advert layout read from it.
            binding.viewModel = viewModel
        }
    }

    /**
     *  Theme one view holder
     */
    class ThemeOneViewHolder(val binding: NewsItemViewThemeOneBinding) : BaseViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            val context: Context = binding.root.context
            // Glide.with throws for a destroyed activity, so the artwork load is cleared only
            // while the activity is alive.
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(viewModel: NewsListItemVM) {
            super.setViewModel(viewModel)
            binding.viewModel = viewModel
        }
    }

    /**
     * Theme two view holder
     */
    class ThemeTwoViewHolder(val binding: NewsItemViewThemeTwoBinding) : BaseViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            val context: Context = binding.root.context
            // Same destroyed-activity guard as the theme one holder.
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(viewModel: NewsListItemVM) {
            super.setViewModel(viewModel)
            binding.viewModel = viewModel
        }
    }

    /**
     * Theme three view holder
     */
    class ThemeThreeViewHolder(val binding: NewsItemViewThemeThreeBinding) : BaseViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            val context: Context = binding.root.context
            // Same destroyed-activity guard as the theme one holder.
            if (!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(viewModel: NewsListItemVM) {
            super.setViewModel(viewModel)
            binding.viewModel = viewModel
        }
    }

    init {
        val advert = feature.getAdvertByType(Startup.AdvertType.MPU)

        // The first list is expanded here; later lists are expanded in updateList.
        advert?.let {
            if(it.type == Startup.AdvertType.MPU) {
                // Insert adverts directly into the list, if it contains items
                this.newsItems = insertAdverts(newsItems, it)
            }
        }

        // Kept so updateList and every view model use this same advert.
        this.advert = advert
    }
}
