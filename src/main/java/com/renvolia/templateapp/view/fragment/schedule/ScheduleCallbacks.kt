package com.renvolia.templateapp.view.fragment.schedule

import com.renvolia.templateapp.utils.PageIndexer

/**
 * Schedule callbacks
 */
interface ScheduleCallbacks {

    // region interface

    fun getPageIndexer(): PageIndexer?

    // endregion interface
}
