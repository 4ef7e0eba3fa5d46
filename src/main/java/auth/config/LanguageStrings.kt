/*
 * Resolves authentication error messages from string resources at construction, and uses empty
 * strings when no Context is given.
 */
package auth.config

import android.content.Context

class LanguageStrings(context: Context?) {
    var networkError = context?.getString(R.string.auth_network_error) ?: ""
    var firebaseAccountAlreadyExistsWithDifferentCredentials = context?.getString(R.string.firebase_account_already_exists_with_different_credentials) ?: ""
}
