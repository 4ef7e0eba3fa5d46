/*
 * Holds two localized authentication error messages, read once from string resources when the
 * object is built.
 */
package app.facebook

import android.content.Context

class LanguageStrings(context: Context?) {

    /**
     * A null Context leaves both messages as empty strings.
     */
    var networkError: String = context?.getString(R.string.auth_network_error) ?: ""

    var facebookGenericError: String = context?.getString(R.string.auth_facebook_generic_error) ?: ""

    override fun toString(): String {
        return "LanguageStrings(" +
                "networkError='$networkError'" +
                ", facebookGenericError='$facebookGenericError'" +
                ")"
    }

}
