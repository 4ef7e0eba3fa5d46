package com.renvolia.templateapp.view.fragment.recordmessage

import com.renvolia.templateapp.utils.PageIndexer

/**
 * Lets a host hand the record-message fragment an optional PageIndexer.
 */
interface RecordMessageCallbacks {
    fun getPageIndexer(): PageIndexer?
}
