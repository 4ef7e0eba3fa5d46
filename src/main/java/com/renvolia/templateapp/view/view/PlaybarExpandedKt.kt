@file:JvmName("PlaybarExpandedKt")

package com.renvolia.templateapp.view.view

import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

/**
 * Bind data to the [PlaybarExpanded] view
 */
fun PlaybarExpanded.bindLayout(
    vm: PhoneAndTabletPlayBarVM?,
    strings: Languages.Language.Strings?,
    toolbarVm: ToolbarViewVM?
) {
    // don't do anything if nulls are passed for any of the params
    if (vm == null || strings == null || toolbarVm == null) return
    // bind layout
    bindLayout(vm, strings, toolbarVm)
}
