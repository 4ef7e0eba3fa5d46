/*
 * Implemented by the context a days fragment attaches to, to supply its PageIndexer.
 */
package com.renvolia.templateapp.view.fragment.alarmsettings.alarmsettingsdays

import com.renvolia.templateapp.utils.PageIndexer

interface AlarmSettingsDaysHost {

    fun getPageIndexer(): PageIndexer

}
