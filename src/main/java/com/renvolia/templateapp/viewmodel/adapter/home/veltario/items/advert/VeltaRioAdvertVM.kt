/*
 * Lets a home list row show an MPU advert by owning an MPUAdvertVM child; this model keeps no
 * state of its own.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.advert

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM

import app.viewmodel.ViewHolderViewModel

class VeltaRioAdvertVM : ViewHolderViewModel<VeltaRioAdvertVM.VeltaRioAdvertView>() {

    val mpuAdVM by ChildAIMViewModelLazy(this, MPUAdvertVM::class)

    /**
     * Passes the advert and placeholder drawable straight through to the child advert model.
     */
    fun init(advert: Startup.Advert, placeholderDrawable: Int) {
        mpuAdVM.init(advert, placeholderDrawable)
    }

    interface VeltaRioAdvertView : ViewBinder {

        fun bindData(vm: VeltaRioAdvertVM) {}

    }

}
