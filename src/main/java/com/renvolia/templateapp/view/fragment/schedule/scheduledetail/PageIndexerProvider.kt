/*
 * Contract a host implements so a fragment can obtain a PageIndexer.
 */
package com.renvolia.templateapp.view.fragment.schedule.scheduledetail

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerProvider {
    fun getPageIndexer(): PageIndexer
}
