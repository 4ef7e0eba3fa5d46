/*
 * An abstract base for binding adapters over MvvmViewHolder types, with a shared MAX_ITEMS
 * constant of 5.
 */
package app.adapter

import com.renvolia.framework.mvvvm.view.AdapterRecyclerView.BindingAdapter
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView.MvvmViewHolder

abstract class BaseListAdapter<VH : MvvmViewHolder<*>> : BindingAdapter<VH>() {

    companion object {
        const val MAX_ITEMS = 5
    }

}
