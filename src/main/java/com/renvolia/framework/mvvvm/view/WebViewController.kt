package com.renvolia.framework.mvvvm.view

/**
 * Commands for driving a web view: initialize, load a URL, reload, move back or forward, and
 * clearDown.
 */
interface WebViewController {

    fun init()

    fun loadUrl(url: String)

    fun reload()
    fun goBack()
    fun goForward()

    fun clearDown()
}
