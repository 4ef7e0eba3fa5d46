/*
 * Wraps the platform email pattern in a yes-or-no check on a string.
 */
package com.renvolia.framework.utils.extensions

import android.util.Patterns

/**
 * Checks an address against the platform email pattern; the whole string must match.
 */
class EmailValidator {

    fun validate(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
