/*
 * Shows a list of channel feeds in a RecyclerView, using one of three data-bound item layouts
 * picked by the theme passed in. On each bind, a row gets an ODChannelListItemViewVM from
 * recyclerViewAdapterAIMViewModelLazy, with this adapter as its view, set up with the feature and
 * that row's feed. Selections come back through onChannelSelected and go on to the optional
 * ChannelSelectListener. cleanUp clears the listener, context and lifecycle owner, so later
 * selections are dropped and new bindings get a null lifecycle owner.
 */
package channellist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import app.activity.ActivityUtils

import com.bumptech.glide.Glide

import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.databinding.OdChannelItemBinding as OdChannelItemThemeOneBinding
import app.databinding.OdChannelListItemBinding as OdChannelItemThemeThreeBinding
import app.databinding.OdChannelItemThemeTwoBinding
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelListItemViewVM

class ChannelListAdapter(context: Context?,
                         lifecycleOwner: LifecycleOwner?,
                         val theme: Startup.LayoutType,
                         val strings: Languages.Language.Strings,
                         val style: Styles.Style,
                         var channels: List<Startup.Station.Feed>,
                         val feature: Startup.Station.Feature,
                         var callback: ChannelSelectListener?): AdapterRecyclerView.BindingAdapter<ChannelListAdapter.BaseViewHolder>(), ODChannelListItemViewVM.ChannelListItemView {

    interface ChannelSelectListener {
        fun onChannelSelected(channel: Startup.Station.Feed)
    }

    /**
     * These are nullable vars so that cleanUp can release them.
     */
    var context: Context? = context
    var lifecycleOwner: LifecycleOwner? = lifecycleOwner

    /**
     * Each row's view model calls this. It does nothing once cleanUp has cleared callback.
     */
    override fun onChannelSelected(channel: Startup.Station.Feed) {
        callback?.onChannelSelected(channel)
    }

    override fun getItemCount(): Int {
        // The count follows the channels var, so assigning a new list changes the size the adapter
        // reports.
        return channels.count()
    }

    override fun cleanUp() {
        callback = null
        context = null
        lifecycleOwner = null
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val channel = channels[position]
        // A view model is requested on every bind, with this adapter as its owner.
        val vm = recyclerViewAdapterAIMViewModelLazy(this, ODChannelListItemViewVM::class)
        // This registers the adapter as the view, so row selections reach onChannelSelected.
        vm.setView(this)
        vm.init(feature, channel)
        holder.setViewModel(vm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: BaseViewHolder
        // THEME_TWO and THEME_THREE have their own layouts. Any other LayoutType falls back to the
        // theme-one layout.
        when (theme) {
            Startup.LayoutType.THEME_TWO -> {
                // The generic inflate is cast to the concrete binding. A layout id that doesn't
                // match the binding class would throw ClassCastException here.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.od_channel_item_theme_two, parent, false) as OdChannelItemThemeTwoBinding
                // This gives LiveData bindings a lifecycle. If cleanUp has already run, the owner
                // passed here is null.
                binding.setLifecycleOwner(lifecycleOwner)
                holder = ThemeTwoViewHolder(binding)
            }
            Startup.LayoutType.THEME_THREE -> {
                // The import aliases map the theme names onto OdChannelListItemBinding and
                // OdChannelItemBinding, so each layout id must match its aliased class.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.od_channel_item_theme_three, parent, false) as OdChannelItemThemeThreeBinding
                binding.setLifecycleOwner(lifecycleOwner)
                holder = ThemeThreeViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.od_channel_item_theme_one, parent, false) as OdChannelItemThemeOneBinding
                binding.setLifecycleOwner(lifecycleOwner)
                holder = ThemeOneViewHolder(binding)
            }
        }
        return holder
    }

    /**
     * This shared holder type lets onCreateViewHolder return any of the three theme holders and
     * lets onBindViewHolder set the view model the same way for each.
     */
    abstract class BaseViewHolder(view: View) : AdapterRecyclerView.MvvmViewHolder<ODChannelListItemViewVM>(view)

    class ThemeOneViewHolder(val binding: OdChannelItemThemeOneBinding) : BaseViewHolder(binding.root) {

        /**
         * After the base cleanup, this cancels any Glide load into the artwork view. It skips that
         * step when the context is a destroyed activity, because Glide.with throws for one.
         */
        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let {  view->
                if (!ActivityUtils.isDestroyedActivity(view)) {
                    Glide.with(view).clear(binding.imgVwArt)
                }
            }
        }

        override fun setViewModel(vm: ODChannelListItemViewVM) {
            super.setViewModel(vm)
            // Assigning the view model to the binding is what exposes it to the layout's
            // expressions.
            binding.viewModel = vm
        }

    }

    class ThemeTwoViewHolder(val binding: OdChannelItemThemeTwoBinding) : BaseViewHolder(binding.root) {

        /**
         * This clears the artwork in the same way as ThemeOneViewHolder.
         */
        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let {  view->
                if (!ActivityUtils.isDestroyedActivity(view)) {
                    Glide.with(view).clear(binding.imgVwArt)
                }
            }
        }

        override fun setViewModel(vm: ODChannelListItemViewVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeThreeViewHolder(val binding: OdChannelItemThemeThreeBinding) : BaseViewHolder(binding.root) {

        /**
         * This clears the artwork in the same way as ThemeOneViewHolder.
         */
        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let {  view->
                if (!ActivityUtils.isDestroyedActivity(view)) {
                    Glide.with(view).clear(binding.imgVwArt)
                }
            }
        }

        override fun setViewModel(vm: ODChannelListItemViewVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

    }


}
