package authentication

import app.auth.AuthManager
import com.renvolia.framework.base.analytics.AnalyticsService

/**
 *
 * Should be extended by all auth providers to provide config needed by the auth system.
 *
 * @param authenticationProvider the auth provider that should be used.
 * @param homeActivityClass a lambda that returns the home activity class.
 * @param launchHomeBehaviour an optional function that will launch the home behaviour.
 */
open class BaseAuthenticationConfig(
    var authenticationProvider: AuthManager,
    var homeActivityClass: Function0<Class<*>?>,
    var launchHomeBehaviour: Function0<Unit>? = null,
    var emailVerificationActivityClass: Class<*>,
    var loginSignUpActivityClass: Class<*>,
    var analytics: AnalyticsService? = null
) {
    /**
     * Empty; adds no members.
     */
    companion object {

    }
}
