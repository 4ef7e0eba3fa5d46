/*
 * Shows up to five social items in a RecyclerView. Each row layout is bound to a
 * VeltaRioSocialItemVM obtained on every bind, and row selections are forwarded, tagged with the
 * adapter's feature, to an optional listener. updateList swaps the list and dispatches a DiffUtil
 * result capped at the same five items. cleanUp drops the context, lifecycle owner and listener,
 * and view holders clear their Glide image load unless their activity is destroyed.
 */
package app.ui.veltario

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.activity.ActivityUtils
import app.adapter.BaseListAdapter
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import app.databinding.HomeVeltaRioSocialItemViewBinding
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.social.VeltaRioSocialItemVM

class SocialItemsAdapter2(
    context: Context?,
    lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    var items: List<SocialItem>,
    val feature: Startup.Station.Feature,
    var listener: SocialItemsAdapterListener?
) : BaseListAdapter<SocialItemsAdapter2.SocialViewHolder>(), VeltaRioSocialItemVM.SocialItemView {

    /**
     * Kept as mutable copies of the constructor arguments so that cleanUp can null them.
     */
    var context: Context? = context
    var lifecycleOwner: LifecycleOwner? = lifecycleOwner

    override fun cleanUp() {
        this.context = null
        this.lifecycleOwner = null
        this.listener = null
    }

    // Shows at most five items
    override fun getItemCount() = if(items.size < 5) items.size else 5

    override fun onItemSelected(socialItem: SocialItem) {
        // Acts as the view model's view callback, which is set during binding. It does nothing
        // once cleanUp has removed the listener.
        listener?.onSocialItemSelected(socialItem, feature)
    }

    fun updateList(newList: List<SocialItem>) {
        // The cap of 5 must match getItemCount; otherwise the dispatched ranges would not agree
        // with the count the adapter reports.
        val diff = DiffUtil.calculateDiff(SocialItemDiffCallback(newList, items, 5))
        // items is replaced before dispatch so that rebinds triggered by the update read the new
        // list.
        items = newList
        diff.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: SocialViewHolder, position: Int) {
        val item = items[position]
        val vm = recyclerViewAdapterAIMViewModelLazy(
            adapter = this,
            viewModelClass = VeltaRioSocialItemVM::class
        )
        // Setting the view before init means anything init reports already reaches this adapter.
        vm.view = this
        vm.init(item)
        holder.setViewModel(vm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialViewHolder {
        // The binding takes the adapter's lifecycle owner so observable data in the view model can
        // refresh the row; after cleanUp this owner is null.
        val binding = DataBindingUtil.inflate<HomeVeltaRioSocialItemViewBinding>(
            LayoutInflater.from(parent.context),
            LayoutIds.home_content_belt_social_item_view,
            parent,
            false
        ).apply { lifecycleOwner = this@SocialItemsAdapter2.lifecycleOwner }
        return SocialBindingViewHolder(binding)
    }

    abstract class SocialViewHolder(itemView: View) : AdapterRecyclerView.MvvmViewHolder<VeltaRioSocialItemVM>(itemView)

    class SocialBindingViewHolder(val binding: HomeVeltaRioSocialItemViewBinding) :
        SocialViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            // Skips Glide when the activity is destroyed, because Glide.with rejects a destroyed
            // activity.
            if (!ActivityUtils.isDestroyedActivity(context)) Glide.with(context).clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: VeltaRioSocialItemVM) {
            super.setViewModel(vm)
            // Assigning the binding variable connects the layout's expressions to this view model.
            binding.viewModel = vm
        }
    }

    interface SocialItemsAdapterListener {
        fun onSocialItemSelected(socialItem: SocialItem, feature: Startup.Station.Feature)
    }

}
