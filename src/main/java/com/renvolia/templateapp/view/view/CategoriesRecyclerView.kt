/*
 * Vertical list bound to one CategoriesAdapter, which is cleaned up before a replacement is set
 * and whenever the view is detached from its window.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoriesAdapter
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView

class CategoriesRecyclerView : AdapterRecyclerView {


    private var categoriesAdapter: CategoriesAdapter? = null


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int) : super(context, attrs, defStyleAttr)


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
        categoriesAdapter?.cleanUp()
        categoriesAdapter = null
        // Clears the RecyclerView's own adapter so it stops drawing from the one just released.
        super.setAdapter(null)
    }

    fun setAdapter(adapter: CategoriesAdapter) {
        cleanUp()
        categoriesAdapter = adapter
        // Without the cast this call would resolve to the CategoriesAdapter overload and recurse
        // without end.
        setAdapter(adapter as RecyclerView.Adapter<*>)
    }

}
