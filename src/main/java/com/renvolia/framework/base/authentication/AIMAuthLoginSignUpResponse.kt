/*
 * Holds an auth outcome: the user, whether it was a log-in or sign-up, and any exception, all of
 * them nullable and mutable.
 */
package com.renvolia.framework.base.authentication

import io.AuthUser

@Suppress("unused")
class AIMAuthLoginSignUpResponse(
    var user: AuthUser? = null,
    var type: LoginOrSignUp?,
    var e: Exception?
) {

    enum class LoginOrSignUp {
        LOG_IN,
        SIGN_UP,
    }

}
