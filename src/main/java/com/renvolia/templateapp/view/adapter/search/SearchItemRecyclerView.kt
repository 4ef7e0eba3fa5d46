/*
 * Hosts the adapter built by a SearchAdapterFactory, with nested scrolling switched off.
 * setSearchAdapter first releases any earlier factory and adapter, then keeps the new factory and
 * installs the adapter it returns for this view's context and the given lifecycle owner.
 */
package com.renvolia.templateapp.view.adapter.search

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView

/**
 * Recycler view that shows the sections of a search adapter.
 */
class SearchItemRecyclerView : AdapterRecyclerView {

    private var adapterFactory: SearchAdapterFactory? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun init() {
        super.init()
        isNestedScrollingEnabled = false
    }

    fun cleanUp() {
        adapterFactory?.cleanUp()
        adapterFactory = null

        this.adapter = null
    }

    fun setSearchAdapter(
        factory: SearchAdapterFactory,
        lifecycleOwner: LifecycleOwner
    ) {
        // This also runs on first use, when it only clears a null adapter.
        cleanUp()

        adapterFactory = factory
        this.adapter = factory.getAdapter(context, lifecycleOwner)
    }
}
