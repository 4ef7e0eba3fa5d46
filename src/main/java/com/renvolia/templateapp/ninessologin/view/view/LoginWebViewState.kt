/*
 * Stages that LoginWebView reports to its callback while logging in.
 */
package com.renvolia.templateapp.ninessologin.view.view

enum class LoginWebViewState {
    LOGIN_PROMPT, AUTH_CODE_EXCHANGE, TOKEN_REFRESH, LOGIN_COMPLETE
}
