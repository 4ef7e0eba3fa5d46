/*
 * Lets a callback holder trigger the login flow of a LoginWebView.
 */
package com.renvolia.templateapp.ninessologin.view.view

interface LoginControls {
    fun startLoginProcess()
}
