/*
 * Defines the callbacks the alarm settings host supplies: a page indexer for the view model and a
 * request to show the alarm days.
 */
package com.renvolia.templateapp.view.fragment.alarmsettings

import com.renvolia.templateapp.utils.PageIndexer

interface AlarmSettingsListener {
    fun getPageIndexer(): PageIndexer?
    fun showAlarmDays()
}
