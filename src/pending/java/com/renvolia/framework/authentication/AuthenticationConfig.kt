/*
 * Holds the settings AuthenticationManager reads on each call: the auth provider, a lambda giving
 * the home activity class, the email verification and login/sign-up activity classes, an optional
 * home launch behaviour and optional analytics.
 */
package com.renvolia.framework.authentication

import app.auth.AuthManager
import authentication.BaseAuthenticationConfig
import com.renvolia.framework.base.analytics.AnalyticsService

class AuthenticationConfig(
    authenticationProvider: AuthManager,
    homeActivityClass: () -> Class<*>,
    launchHomeBehaviour: (() -> Unit)? = null,
    emailVerificationActivityClass: Class<*>,
    loginSignUpActivityClass: Class<*>,
    analytics: AnalyticsService? = null
) : BaseAuthenticationConfig(
    authenticationProvider,
    homeActivityClass,
    launchHomeBehaviour,
    emailVerificationActivityClass,
    loginSignUpActivityClass
) {

    /**
     * Each constructor value is re-declared as a mutable override, so any setting can be replaced
     * after construction and the manager picks it up on its next call.
     */
    override var authenticationProvider: AuthManager = authenticationProvider
    override var homeActivityClass: () -> Class<*> = homeActivityClass
    override var launchHomeBehaviour: (() -> Unit)? = launchHomeBehaviour
    override var emailVerificationActivityClass: Class<*> = emailVerificationActivityClass
    override var loginSignUpActivityClass: Class<*> = loginSignUpActivityClass
    /**
     * analytics is not passed to the base constructor and exists only here; null turns off event
     * tracking in AuthenticationManager.
     */
    override var analytics: AnalyticsService? = analytics

    companion object {
        /**
         * Mutable default that AuthenticationManager starts with: a NoOpAuthenticationProvider and
         * DefaultHomeActivity for every screen, no home behaviour and no analytics.
         */
        var defaultConfig = AuthenticationConfig(
            authenticationProvider = NoOpAuthenticationProvider(),
            homeActivityClass = { DefaultHomeActivity::class.java },
            launchHomeBehaviour = null,
            emailVerificationActivityClass = DefaultHomeActivity::class.java,
            loginSignUpActivityClass = DefaultHomeActivity::class.java
        )
    }
}
