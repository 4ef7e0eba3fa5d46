/*
 * Forwards non-null share content to the HomeHeroVM's view; null content or no view does nothing.
 */
package com.renvolia.templateapp.viewmodel.view

import app.share2.ShareContent

internal class HomeHeroVMGetActionsClosure1x1(private val vm: HomeHeroVM) : (ShareContent?) -> Unit {
    override fun invoke(content: ShareContent?) {
        content?.let { _content ->
            vm.view?.share(_content)
        }
    }
}
