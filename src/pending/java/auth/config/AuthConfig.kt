package auth.config

import authentication.AuthService
import authentication.NoOpAuthService

/**
 * Authentication configuration.
 *
 * @param authentication -> The AuthService to use for Authentication tasks
 *
 * @param genderNames -> a list of genders to offer for selection (if used)
 *
 * @param genderHint -> the text to use as the gender hint (if used)
 *
 * @param languageStrings -> the language strings needed for auth
 *
 */
class AuthConfig(override var authentication: AuthService,
                      override var genderNames: MutableList<String> = mutableListOf(),
                      override var genderHint: String = "",
                      var languageStrings: LanguageStrings = LanguageStrings(AuthManager.context))
    : auth.BaseAuthConfig(authentication, genderNames, genderHint) {

    companion object {
        /**
         * Uses NoOpAuthService. Its language strings are read from AuthManager.context when this
         * is built, so they stay empty if no context is available then.
         */
        var defaultConfig: AuthConfig = AuthConfig(NoOpAuthService())
    }

}
