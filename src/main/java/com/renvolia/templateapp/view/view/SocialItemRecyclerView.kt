/*
 * Only adds a vertical linear layout manager to AdapterRecyclerView; unlike the other lists here
 * it keeps no adapter reference and has no cleanUp method.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView

/**
 * Social items recycler view: a vertical list of social posts. Its SocialItemsAdapter is set by
 * setSocialItems, whose disposal removes only the feed observer.
 */
class SocialItemRecyclerView : AdapterRecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun init() {
        super.init()
        // Set after super.init; false keeps the first item at the top.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
}
