package app.webdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.activity.isDestroyedActivity
import app.databinding.WebItemThemeOneBinding
import app.databinding.WebItemThemeThreeBinding
import app.databinding.WebItemThemeTwoBinding
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView.BindingAdapter
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView.MvvmViewHolder
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.languages.Languages.Language.Strings
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.startup.Startup.Station.Link
import com.renvolia.templateapp.core.styles.Styles.Style
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM

/**
 * [BindingAdapter] for web links.
 *
 */

class WebDetailAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: LayoutType,
    val strings: Strings,
    val style: Style,
    var webLinks: List<Link>,
    val feature: Feature,
    var callback: WebDetailAdapter.WebLinkListener?
) : BindingAdapter<WebDetailAdapter.WebViewHolder>(), WebDetailListItemViewVM.View {

    /**
     * The count comes straight from webLinks. Replacing the list needs the usual adapter change
     * notification to keep RecyclerView in step.
     */
    override fun getItemCount(): Int = webLinks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebViewHolder =
        LayoutInflater.from(parent.context).let { inf ->
            when (theme) {
                // THEME_TWO and THEME_THREE have their own layouts. Any other LayoutType falls
                // back to the theme-one layout.
                LayoutType.THEME_TWO -> ThemeTwoViewHolder(
                    (DataBindingUtil.inflate(inf, LayoutIds.web_item_theme_two, parent, false) as WebItemThemeTwoBinding)
                        .also {
                            // The lifecycle owner lets LiveData in the binding update the item
                            // view. It is null after cleanUp.
                            it.lifecycleOwner = lifecycleOwner
                        }
                )
                LayoutType.THEME_THREE -> ThemeThreeViewHolder(
                    (DataBindingUtil.inflate(inf, LayoutIds.web_item_theme_three, parent, false) as WebItemThemeThreeBinding)
                        .also {
                            it.lifecycleOwner = lifecycleOwner
                        }
                )
                else -> ThemeOneViewHolder(
                    (DataBindingUtil.inflate(inf, LayoutIds.web_item_theme_one, parent, false) as WebItemThemeOneBinding)
                        .also {
                            it.lifecycleOwner = lifecycleOwner
                        }
                )
            }
        }

    override fun onBindViewHolder(holder: WebViewHolder, position: Int) {
        // A view model is obtained for each bind and given this adapter as its View, so item taps
        // come back through onWebLinkSelected.
        webLinks[position].let { link ->
            holder.setViewModel(
                recyclerViewAdapterAIMViewModelLazy(this, WebDetailListItemViewVM::class)
                    .apply {
                        setView(this@WebDetailAdapter)
                        init(feature, link)
                    }
            )
        }
    }

    override fun bindData(vm: ViewModel) {
        super.bindData(vm as WebDetailListItemViewVM)

    }

    override fun onWebLinkSelected(webLink: Link) {
        // After cleanUp has cleared callback, selections are dropped silently.
        callback?.onWebLinkSelected(webLink)
    }

    override fun cleanUp() {
        // References to the host are dropped so the adapter does not keep the callback, context or
        // lifecycle owner alive.
        callback = null
        context = null
        lifecycleOwner = null
    }

    /*
        ViewHolders
     */
    abstract class WebViewHolder(view: View) : MvvmViewHolder<WebDetailListItemViewVM>(view)

    class ThemeOneViewHolder(val binding: WebItemThemeOneBinding) :
        WebViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            binding.root.let {
                // Glide.with throws for a destroyed Activity, so the image request is cleared only
                // while the view's context is still usable.
                if (!it.context.isDestroyedActivity()) Glide.with(it.context).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: WebDetailListItemViewVM) {
            super.setViewModel(vm)
            // The view model is set on the binding after the base class stores it, so layout
            // expressions see the current item.
            binding.viewModel = vm
        }
    }

    class ThemeTwoViewHolder(val binding: WebItemThemeTwoBinding) :
        WebViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            binding.root.let {
                if (!it.context.isDestroyedActivity()) Glide.with(it.context).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: WebDetailListItemViewVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeThreeViewHolder(val binding: WebItemThemeThreeBinding) :
        WebViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            binding.root.let {
                if (!it.context.isDestroyedActivity()) Glide.with(it.context).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: WebDetailListItemViewVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /**
     * This is put in place by the host to receive the Link of the item the user tapped.
     */
    interface WebLinkListener {
        fun onWebLinkSelected(webLink: Link)
    }

}
