/*
 * Vertical VeltaRioAdapter list built on VerticalScrollInterceptView; setVeltaRioAdapter cleans up
 * the previous adapter before storing and attaching the next.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvolia.templateapp.view.adapter.home.veltario.VeltaRioAdapter

class VeltaRioRecyclerView : VerticalScrollInterceptView {

    /**
     * Public, so assigning it directly skips the cleanUp that setVeltaRioAdapter performs and does
     * not attach the adapter to the list.
     */
    var contentAdapter: VeltaRioAdapter? = null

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

    fun cleanUp() {
        contentAdapter?.cleanUp()
        contentAdapter = null
        setAdapter(null)
    }

    fun setVeltaRioAdapter(adapter: VeltaRioAdapter?) {
        cleanUp()
        this.contentAdapter = adapter
        setAdapter(adapter)
    }

}
