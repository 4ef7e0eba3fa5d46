/*
 * Vertical list that holds at most one ActionSheetAdapter, cleaning the old one up before a new
 * one is set and again when the view leaves its window.
 */
package com.renvolia.templateapp.view.view

import actionsheet.ActionSheetAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView

class ActionBottomSheetRecyclerView : AdapterRecyclerView {

    private var adapter: ActionSheetAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun init() {
        super.init()
        setLayoutManager(LinearLayoutManager(context))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cleanUp()
    }

    fun cleanUp() {
        adapter?.cleanUp()
        adapter = null
    }

    /**
     * Runs cleanUp first, so even passing the adapter already held calls its cleanUp before it is
     * stored and attached again; passing null leaves no adapter stored.
     */
    fun setVeltaRioAdapter(adapter: ActionSheetAdapter?) {
        cleanUp()
        this.adapter = adapter
        setAdapter(adapter)
    }

}
