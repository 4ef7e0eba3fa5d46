package com.renvolia.framework.mvvvm.view

/**
 * Events a web view host reports to its owner: attachment with a controller for driving it, URL
 * override checks, page start and finish, and loading state.
 */
interface WebViewCallback {

    fun onAttached(controller: WebViewController)
    fun shouldOverrideUrlLoading(url: String?): Boolean
    fun onPageStarted(url: String?)
    fun onPageFinished(url: String?)

    fun onLoading()
    fun onLoaded()
    fun onLoadError()
}
