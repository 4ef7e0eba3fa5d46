/*
 * Host side of LoginWebView: gets its cleanup Disposable, its LoginControls and each
 * LoginWebViewState change.
 */
package com.renvolia.templateapp.ninessologin.view.view

import disposable.Disposable
import disposable.DisposableAcquirer

interface LoginWebViewCallback: DisposableAcquirer {
    override fun acquire(disposable: Disposable)
    fun onLoginStateChange(state: LoginWebViewState)
    fun setControls(controls: LoginControls)
}
