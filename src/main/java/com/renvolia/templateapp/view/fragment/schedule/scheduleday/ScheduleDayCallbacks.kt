package com.renvolia.templateapp.view.fragment.schedule.scheduleday

import com.renvolia.templateapp.utils.PageIndexer

/**
 * Schedule day callbacks
 */
interface ScheduleDayCallbacks {

    // region interface

    fun getPageIndexer(): PageIndexer?

    // endregion interface
}
