package authentication

import app.auth.AuthManager
import com.renvolia.framework.base.analytics.AnalyticsService
import kotlin.jvm.functions.Function0 as Provider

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
    var homeActivityClass: Provider<Class<*>?>,
    var launchHomeBehaviour: Provider<Unit>? = null,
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
