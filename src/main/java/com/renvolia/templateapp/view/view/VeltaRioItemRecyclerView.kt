/*
 * List whose adapter is built by a FeatureAdapterController for a given LifecycleOwner; the
 * controller, not the adapter, is kept and cleaned up before replacement.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView

class VeltaRioItemRecyclerView : AdapterRecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    private var featureAdapterController: FeatureAdapterController? = null

    override fun init() {
        super.init()
        // Turns off nested scrolling so this list does not pass scroll deltas to a
        // nested-scrolling parent.
        isNestedScrollingEnabled = false
    }

    fun cleanUp() {
        featureAdapterController?.cleanUp()
        featureAdapterController = null
        setAdapter(null)
    }

    /**
     * Set up the content belt adapter by passing in the right factory with the right lifecycle
     * owner.
     */
    fun setVeltaRioAdapter(
        factory: FeatureAdapterController,
        lifecycleOwner: LifecycleOwner
    ) {
        cleanUp()
        this.featureAdapterController = factory
        // Builds a new adapter on each call, after cleanUp has released the previous controller
        // and detached its adapter.
        setAdapter(factory.getAdapter(context, lifecycleOwner))
    }
}
