/*
 * Forwards non-null share content to the view model's host for sharing; null content or a missing
 * host does nothing.
 */
package com.renvolia.templateapp.viewmodel.view.playbar

import app.share2.ShareContent

internal class PhoneAndTabletPlayBarVMGetActionsClosure1x1(private val vm: PhoneAndTabletPlayBarVM): (ShareContent?) -> Unit {
    override fun invoke(sc: ShareContent?) {
        sc?.run {
            vm.host?.share(this)
        }
    }
}
