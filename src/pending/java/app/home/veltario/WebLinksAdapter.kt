package app.home.veltario

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.activity.ActivityUtils
import app.adapter.BaseListAdapter
import app.databinding.HomeVeltaRioWebItemViewThemeOneBinding
import app.databinding.HomeVeltaRioWebItemViewThemeThreeBinding
import app.databinding.HomeVeltaRioWebItemViewThemeTwoBinding
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM

// Upper bound on the number of links shown in the belt
private const val MAX_LINKS = 5

class WebLinksAdapter : BaseListAdapter<WebLinksAdapter.WebItemViewHolder>,
    WebItemVM.WebItemView {

    /**
     * A common base type lets the adapter bind whichever theme's holder it created in the same
     * way.
     */
    abstract class WebItemViewHolder(view: View) : AdapterRecyclerView.MvvmViewHolder<WebItemVM>(view)

    class ThemeOneViewHolder(val binding: HomeVeltaRioWebItemViewThemeOneBinding) :
        WebItemViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            with(binding.root.context) {
                // Glide.with rejects a destroyed activity, so clearing is skipped then.
                if (!ActivityUtils.isDestroyedActivity(this)) Glide.with(this)
                    .clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: WebItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeThreeViewHolder(val binding: HomeVeltaRioWebItemViewThemeThreeBinding) :
        WebItemViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            with(binding.root.context) {
                if (!ActivityUtils.isDestroyedActivity(this)) Glide.with(this)
                    .clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: WebItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeTwoViewHolder(val binding: HomeVeltaRioWebItemViewThemeTwoBinding) :
        WebItemViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            with(binding.root.context) {
                if (!ActivityUtils.isDestroyedActivity(this)) Glide.with(this)
                    .clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: WebItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    var context: Context? = null
    var lifecycleOwner: LifecycleOwner? = null
    val theme: Startup.LayoutType
    var links: List<Startup.Station.Link>
    val feature: Startup.Station.Feature
    var listener: WebLinksAdapterListener? = null

    constructor(
        context: Context?,
        lifecycleOwner: LifecycleOwner?,
        theme: Startup.LayoutType,
        links: List<Startup.Station.Link>,
        feature: Startup.Station.Feature,
        listener: WebLinksAdapterListener?
    ) {
        this.context = context
        this.lifecycleOwner = lifecycleOwner
        this.theme = theme
        this.links = links
        this.feature = feature
        this.listener = listener
    }

    /**
     * Only context and lifecycleOwner are dropped; links, feature and listener stay set.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
    }

    interface WebLinksAdapterListener {
        fun onWebItemSelected(link: Startup.Station.Link, feature: Startup.Station.Feature)
    }


    override fun getItemCount(): Int {
        // Caps the rows at MAX_LINKS: 8 links show 5 rows, 3 links show 3. Links past index 4 are
        // never bound.
        return if (links.size < MAX_LINKS) links.size else MAX_LINKS
    }

    /**
     * Each link binds its own view model in its view holder; the adapter keeps the item view's own
     * binding.
     */
    override fun bindData(owner: ViewModel) = super.bindData(owner as WebItemVM)

    /**
     * Every link is reported with this adapter's single feature.
     */
    override fun onItemSelected(link: Startup.Station.Link) {
        listener?.onWebItemSelected(link, feature)
    }

    override fun onBindViewHolder(holder: WebItemViewHolder, position: Int) {
        // Position is below getItemCount, which never exceeds links.size, so this index is in
        // range.
        val lnk = links[position]
        val vm: WebItemVM = recyclerViewAdapterAIMViewModelLazy(this, WebItemVM::class)
        // The adapter acts as the item view, so selections come back through onItemSelected.
        vm.setView(this)
        vm.init(theme, lnk, feature)
        holder.setViewModel(vm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebItemViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // The layout depends only on the adapter's theme, not viewType. Any theme other than TWO
        // or THREE uses the theme one layout.
        return when (theme) {
            Startup.LayoutType.THEME_THREE -> {
                val binding = DataBindingUtil.inflate<HomeVeltaRioWebItemViewThemeThreeBinding>(
                    inflater,
                    LayoutIds.home_content_belt_web_item_view_theme_three,
                    parent,
                    false
                ).apply {
                    // After cleanUp this is null, and data binding then does not observe LiveData
                    // in this item.
                    lifecycleOwner = this@WebLinksAdapter.lifecycleOwner
                }
                ThemeThreeViewHolder(binding)
            }

            Startup.LayoutType.THEME_TWO -> {
                val binding = DataBindingUtil.inflate<HomeVeltaRioWebItemViewThemeTwoBinding>(
                    inflater,
                    LayoutIds.home_content_belt_web_item_view_theme_two,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = this@WebLinksAdapter.lifecycleOwner
                }
                ThemeTwoViewHolder(binding)
            }

            else -> {
                val binding = DataBindingUtil.inflate<HomeVeltaRioWebItemViewThemeOneBinding>(
                    inflater,
                    LayoutIds.home_content_belt_web_item_view_theme_one,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = this@WebLinksAdapter.lifecycleOwner
                }
                ThemeOneViewHolder(binding)
            }
        }
    }
}
