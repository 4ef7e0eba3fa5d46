/*
 * Vertical list bound to one AreaListAdapter; each new adapter replaces the old one only after
 * cleanUp, and detaching from the window also runs cleanUp.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import area.AreaListAdapter
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView

class AreasRecyclerView : AdapterRecyclerView {

    private var areaAdapter: AreaListAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun init() {
        super.init()
        setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cleanUp()
    }

    /**
     * Call to cleanup all the things
     */

    fun cleanUp() {
        areaAdapter?.cleanUp()
        areaAdapter = null
        // Calls RecyclerView's setAdapter directly, so the list stops drawing from the adapter
        // just released.
        super.setAdapter(null)
    }

    fun setAdapter(adapter: AreaListAdapter) {
        cleanUp()
        areaAdapter = adapter
        // The cast picks RecyclerView's setAdapter instead of this AreaListAdapter overload, which
        // would otherwise call itself without end.
        setAdapter(adapter as RecyclerView.Adapter<*>)
    }


}
