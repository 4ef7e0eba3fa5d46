package authentication

import android.os.Bundle
import androidx.databinding.ObservableField
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviderName
import com.renvolia.framework.base.authentication.idp.IdpProviders
import io.AuthUser

/**
 * Auth contract the app calls; NoOpAuthService is the implementation that does nothing.
 */
interface AuthService {
    /**
     * Null when login state cannot be observed, as in NoOpAuthService.
     */
    val loginObservable: ObservableField<Boolean>?

    /**
     * @return the current user matching their [AIMUserProfile]. If not currently logged in will return an empty user.
     */
    val user: AuthUser

    val homeActivityClass: Class<*>
    val launchHomeBehaviour: Function0<Unit>?

    fun isCurrentUserUsingProvider(providerName: String): Boolean
    fun isLoggedInAndVerified(): Boolean
    fun isLoggedInButNotVerified(): Boolean
    /**
     * The pair holds either a nullable provider list or the error that stopped the lookup.
     */
    fun getProvidersForEmail(email: String?, callback: AsyncCallback<Pair<List<String>?, Exception?>>)
    fun emailVerificationRequestSent(): Boolean
    fun emailVerificationDeadlineExpired(): Boolean

    fun sendPasswordReset(email: String)

    /**
     * Results come back only through the callback; an implementation may never call it.
     */
    fun signUpUser(user: AuthUser, callback: AsyncCallback<AIMAuthLoginSignUpResponse?>)
    fun loginSignUpUser(user: AuthUser, callback: AsyncCallback<AIMAuthLoginSignUpResponse?>)
    fun loginUser(user: AuthUser, callback: AsyncCallback<AIMAuthLoginSignUpResponse?>)
    fun linkUser(user: AuthUser, linkTo: IdpProviderName, callback: AsyncCallback<Any?>)

    /**
     *
     * Call this method to start the login process.
     *
     * @param bundle optional bundle to pass through to the login activity.
     */
    fun startLoginProcess(checkLoggedIn: Boolean, bundle: Bundle?)

    /**
     *
     * Call this method to start the login process.
     */
    fun startLoginProcess(checkLoggedIn: Boolean)

    /**
     * See [startLoginProcess]
     */
    fun loginProcessComplete()

    /**
     * logout signs out fully; logoutProvider signs out one identity provider.
     */
    fun logout()
    fun logoutProvider(provider: IdpProviders)

    fun isFinishByLaunchingHome(): Boolean

    fun setEmailVerificationRequestSent(user: AuthUser)

    /**
     * The pair holds a success flag and any error; the pair itself may be null.
     */
    fun sendEmailVerificationRequest(callback: AsyncCallback<Pair<Boolean, Exception?>?>)

    fun deleteUser(callback: AsyncCallback<Pair<Boolean, Exception?>?>)

    fun isCurrentUserEmailVerified(callback: AsyncCallback<Pair<Boolean, Exception?>?>)

    fun completeSignUpForUser(user: AuthUser)
}
