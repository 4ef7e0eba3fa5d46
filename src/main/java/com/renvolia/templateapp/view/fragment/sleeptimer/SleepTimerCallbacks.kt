/*
 * Lets the sleep timer fragment ask its host for a PageIndexer.
 */
package com.renvolia.templateapp.view.fragment.sleeptimer

import com.renvolia.templateapp.utils.PageIndexer

interface SleepTimerCallbacks {

    fun getPageIndexer(): PageIndexer?

}
