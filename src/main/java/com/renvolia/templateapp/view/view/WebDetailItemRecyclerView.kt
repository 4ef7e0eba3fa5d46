/*
 * An AdapterRecyclerView that keeps its current WebDetailAdapter, so replacing or clearing the
 * adapter first calls the old one's cleanUp before detaching it.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import app.webdetail.WebDetailAdapter

class WebDetailItemRecyclerView : AdapterRecyclerView {

    private var webDetailAdapter: WebDetailAdapter? = null

    //region CONSTRUCTORS
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    //endregion

    //region CLEAN UP
    fun cleanUp() {
        webDetailAdapter?.cleanUp()
        webDetailAdapter = null
        // Detaches through the base class, because this class's own setAdapter accepts only a
        // non-null WebDetailAdapter.
        super.setAdapter(null)
    }
    //endregion

    //region PUBLIC FUNCTIONS
    fun setAdapter(adapter: WebDetailAdapter) {
        // Releases the previous adapter before the new one is stored.
        cleanUp()
        webDetailAdapter = adapter
        super.setAdapter(adapter)
    }
    //endregion
}
