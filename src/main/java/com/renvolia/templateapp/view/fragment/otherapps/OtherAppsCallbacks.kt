/*
 * Lets a host hand the other-apps fragment an optional PageIndexer.
 */
package com.renvolia.templateapp.view.fragment.otherapps

import com.renvolia.templateapp.utils.PageIndexer

interface OtherAppsCallbacks {
    fun getPageIndexer(): PageIndexer?
}
