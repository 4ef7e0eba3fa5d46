/*
 * Extension that forwards to setCallback, exposed to Java under LoginWebViewKt.
 */
@file:JvmName("LoginWebViewKt")

package com.renvolia.templateapp.ninessologin.view.view

fun LoginWebView.startCallback(callback: LoginWebViewCallback) {
    setCallback(callback)
}
