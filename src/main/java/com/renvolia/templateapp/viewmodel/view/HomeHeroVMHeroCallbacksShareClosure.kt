/*
 * Passes non-null share content to the HomeHeroVM's view; null content or an absent view is
 * ignored.
 */
package com.renvolia.templateapp.viewmodel.view

import app.share2.ShareContent

internal class HomeHeroVMHeroCallbacksShareClosure(private val vm: HomeHeroVM) : (ShareContent?) -> Unit {
    override fun invoke(content: ShareContent?) {
        content?.let { _content ->
            vm.view?.share(_content)
        }
    }
}
