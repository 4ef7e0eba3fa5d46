@file:JvmName("PlaybarCollapsedKt")

package com.renvolia.templateapp.view.view

import app.player.viewmodel.PlayerViewModel
import app.theme.PrimaryColor
import com.renvolia.templateapp.core.languages.Languages

/**
 * Bind data to the [PlaybarCollapsed] view
 */
fun PlaybarCollapsed.bindLayout(
    playerViewModel: PlayerViewModel?,
    strings: Languages.Language.Strings?,
    primaryColor: PrimaryColor?
) {
    // don't do anything if the view model or strings are null
    if (playerViewModel == null || strings == null) return
    // bind layout
    bindLayout(playerViewModel, strings, primaryColor)
}
