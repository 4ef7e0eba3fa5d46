package com.renvolia.framework.base.core.ui.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Lookup interface for retrieving Fragments managed by a FragmentNavigator.
 */
interface FragmentLookup {

    /**
     * Id of the view container hosting navigated fragments.
     */
    @get:IdRes
    val containerId: Int

    /**
     * Null tag is accepted; result is null when nothing matches.
     */
    fun find(tag: String?): Fragment?

    val current: Fragment?

    val previous: Fragment?
}
