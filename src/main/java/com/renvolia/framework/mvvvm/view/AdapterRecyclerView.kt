/*
 * Provides a RecyclerView base whose three constructors each call an overridable init hook, plus
 * an adapter and view holder pair that links each holder to a view model. When the adapter's
 * onViewRecycled fires, it calls the holder's cleanUp, which calls onViewCleared and then
 * onCleared on the held view model, if one was set.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.LifecycleListener

open class AdapterRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * This runs from each constructor before a subclass's own property initializers have run, so
     * an override must not read subclass fields.
     */
    open fun init() {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    abstract class BindingAdapter<VH : MvvmViewHolder<*>> : Adapter<VH>() {

        open fun getViewModelStore(): ViewModelStore = ViewModelStore()

        override fun onViewRecycled(holder: VH) {
            super.onViewRecycled(holder)
            holder.cleanUp()
        }

        abstract fun cleanUp()
    }

    abstract class MvvmViewHolder<T : LifecycleListener>(view: View) : ViewHolder(view) {

        var vm: T? = null

        open fun cleanUp() {
            vm?.onViewCleared()
            vm?.onCleared()
        }

        @CallSuper
        open fun setViewModel(vm: T) {
            this.vm = vm
        }
    }
}
