/*
 * Lets a host hand its page indexer to the stations screen.
 */
package com.renvolia.templateapp.view.fragment.stations

import com.renvolia.templateapp.utils.PageIndexer

interface StationsCallbacks {
    fun getPageIndexer(): PageIndexer?
}
