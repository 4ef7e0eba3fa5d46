/*
 * Base for authentication managers that declares every AuthService member abstract and adds a
 * config property typed by AConfig, a BaseAuthenticationConfig subclass. It supplies no behaviour
 * of its own, so a concrete manager must implement all of them.
 */
package authentication

import android.os.Bundle
import androidx.databinding.ObservableField
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviderName
import com.renvolia.framework.base.authentication.idp.IdpProviders
import io.AuthUser

abstract class BaseAuthenticationManager<AConfig : BaseAuthenticationConfig> : AuthService {

    /**
     * Nullable and mutable, so implementations must handle a missing config before reading its
     * provider or activity classes.
     */
    abstract var config: AConfig?

    abstract override fun isCurrentUserUsingProvider(providerName: String): Boolean

    abstract override fun isLoggedInAndVerified(): Boolean

    abstract override fun isLoggedInButNotVerified(): Boolean

    /**
     * The callback gets a pair of the provider names found, which may be null, and an exception,
     * which may also be null.
     */
    abstract override fun getProvidersForEmail(email: String?, callback: AsyncCallback<Pair<List<String>?, Exception?>>)

    abstract override fun emailVerificationRequestSent(): Boolean

    abstract override fun emailVerificationDeadlineExpired(): Boolean

    abstract override val loginObservable: ObservableField<Boolean>?

    /**
     * @return the current user matching their [AIMUserProfile]. If not currently logged in will return an empty user.
     */
    abstract override val user: AuthUser

    /**
     * Non-null here, while the config's homeActivityClass lambda may return null, so an
     * implementation reading it must handle that case.
     */
    abstract override val homeActivityClass: Class<*>

    abstract override val launchHomeBehaviour: Function0<Unit>?

    abstract override fun sendPasswordReset(email: String)

    /**
     * Each of these four reports its outcome only through the callback, not by a return value.
     */
    abstract override fun signUpUser(user: AuthUser, callback: AsyncCallback<AIMAuthLoginSignUpResponse?>)
    abstract override fun loginSignUpUser(user: AuthUser, callback: AsyncCallback<AIMAuthLoginSignUpResponse?>)
    abstract override fun loginUser(user: AuthUser, callback: AsyncCallback<AIMAuthLoginSignUpResponse?>)
    abstract override fun linkUser(user: AuthUser, linkTo: IdpProviderName, callback: AsyncCallback<Any?>)

    /**
     *
     * Call this method to start the login process.
     */
    abstract override fun startLoginProcess(checkLoggedIn: Boolean)

    /**
     *
     * Call this method to start the login process.
     *
     * @param bundle optional bundle to pass through to the login activity.
     */
    abstract override fun startLoginProcess(checkLoggedIn: Boolean, bundle: Bundle?)

    /**
     * See [startLoginProcess]
     */
    abstract override fun loginProcessComplete()

    abstract override fun logout()
    abstract override fun logoutProvider(provider: IdpProviders)

    abstract override fun isFinishByLaunchingHome(): Boolean

    abstract override fun setEmailVerificationRequestSent(user: AuthUser)

    /**
     * These three return a success flag with an optional exception, and the pair itself may be
     * null.
     */
    abstract override fun sendEmailVerificationRequest(callback: AsyncCallback<Pair<Boolean, Exception?>?>)

    abstract override fun deleteUser(callback: AsyncCallback<Pair<Boolean, Exception?>?>)

    abstract override fun isCurrentUserEmailVerified(callback: AsyncCallback<Pair<Boolean, Exception?>?>)

    abstract override fun completeSignUpForUser(user: AuthUser)
}
