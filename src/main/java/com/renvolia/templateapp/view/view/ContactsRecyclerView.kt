/*
 * Two-column vertical grid holding one ContactsAdapter, released only when the owner calls
 * cleanUp.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import contacts.ContactsAdapter

class ContactsRecyclerView : AdapterRecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    private var contactsAdapter: ContactsAdapter? = null

    /**
     * Overrides init without calling super.init(), so setting the grid layout manager is all it
     * does.
     */
    override fun init() {
        setLayoutManager(GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false))
    }

    fun cleanUp() {
        contactsAdapter?.cleanUp()
        contactsAdapter = null
        setAdapter(null)
    }

    /**
     * Keeps the adapter in contactsAdapter so that a later cleanUp can call its cleanUp.
     */
    fun setLorraTecAdapter(adapter: ContactsAdapter) {
        contactsAdapter = adapter
        setAdapter(contactsAdapter)
    }

}
