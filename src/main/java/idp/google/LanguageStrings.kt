/*
 * Loads the localized messages for Google sign-in errors from the app's string resources, once, at
 * construction.
 */
package idp.google

import android.content.Context

class LanguageStrings(context: Context?) {
    var networkError: String = ""
    var googleSignInCanceled: String = ""
    var googleSignInFailed: String = ""
    var googleSignInCurrentlyInProgress: String = ""
    var googleSignInRequired: String = ""
    var googleSignInInvalidAccount: String = ""
    var googleSignInInternalError: String = ""

    /**
     * Each field is read once here, so a later locale change is not picked up. With a null context
     * every field stays an empty string, which is what a Config built before
     * GoogleIdpProvider.init gets.
     */
    init {
        networkError = context?.getString(R.string.auth_network_error) ?: ""
        googleSignInCanceled = context?.getString(R.string.auth_google_sign_in_canceled) ?: ""
        googleSignInFailed = context?.getString(R.string.auth_google_sign_in_failed) ?: ""
        googleSignInCurrentlyInProgress = context?.getString(R.string.auth_google_sign_in_progress) ?: ""
        googleSignInRequired = context?.getString(R.string.auth_google_sign_in_required) ?: ""
        googleSignInInvalidAccount = context?.getString(R.string.auth_google_sign_in_account_invalid) ?: ""
        googleSignInInternalError = context?.getString(R.string.auth_google_sign_in_internal_error) ?: ""
    }

    /**
     * Lists every message under its field name, with quotes around each value so empty strings are
     * visible in logs.
     */
    override fun toString(): String {
        return "IDPGoogleLanguageStrings(networkError='$networkError', googleSignInCanceled='$googleSignInCanceled', googleSignInFailed='$googleSignInFailed', googleSignInCurrentlyInProgress='$googleSignInCurrentlyInProgress', googleSignInRequired='$googleSignInRequired', googleSignInInvalidAccount='$googleSignInInvalidAccount', googleSignInInternalError='$googleSignInInternalError')"
    }
}
