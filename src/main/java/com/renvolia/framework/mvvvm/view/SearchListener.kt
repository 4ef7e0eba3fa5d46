package com.renvolia.framework.mvvvm.view

/**
 * Receives the query text as it changes and when it is submitted. Each callback returns a Boolean.
 */
interface SearchListener {

    fun onQueryTextChange(newText: String?): Boolean
    fun onQueryTextSubmit(query: String?): Boolean
}
