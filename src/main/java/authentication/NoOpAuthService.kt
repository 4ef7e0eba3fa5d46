/*
 * Implements AuthService with no effect. Every query returns false or null, and user returns a
 * NullUserProfile. Every action returns at once, including those that take a callback.
 */
package authentication

import android.os.Bundle
import androidx.databinding.ObservableField
import app.profile.NullUserProfile
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviderName
import com.renvolia.framework.base.authentication.idp.IdpProviders
import io.AuthUser

class NoOpAuthService : AuthService {
    override val loginObservable: ObservableField<Boolean>? = null

    /**
     * A getter, so each read builds a new NullUserProfile.
     */
    override val user: AuthUser
        get() = NullUserProfile()

    /**
     * Returns this class's own Class object.
     */
    override val homeActivityClass: Class<*> = NoOpAuthService::class.java

    override val launchHomeBehaviour: Function0<Unit>? = null

    override fun isCurrentUserUsingProvider(providerName: String) = false

    /**
     * Both login checks are false, so no user ever counts as logged in.
     */
    override fun isLoggedInAndVerified() = false

    override fun isLoggedInButNotVerified() = false

    /**
     * The callback is never invoked, and the same holds for every callback-taking method below, so
     * a caller waiting on one never hears back.
     */
    override fun getProvidersForEmail(email: String?, callback: AsyncCallback<Pair<List<String>?, Exception?>>) {}

    override fun emailVerificationRequestSent() = false

    override fun emailVerificationDeadlineExpired() = false

    override fun sendPasswordReset(email: String) {}

    override fun signUpUser(user: AuthUser, callback: AsyncCallback<AIMAuthLoginSignUpResponse?>) {}

    override fun loginSignUpUser(user: AuthUser, callback: AsyncCallback<AIMAuthLoginSignUpResponse?>) {}

    override fun loginUser(user: AuthUser, callback: AsyncCallback<AIMAuthLoginSignUpResponse?>) {}

    override fun linkUser(user: AuthUser, linkTo: IdpProviderName, callback: AsyncCallback<Any?>) {}

    /**
     * Does nothing whatever checkLoggedIn is, so no login screen is ever started.
     */
    override fun startLoginProcess(checkLoggedIn: Boolean) {}

    override fun startLoginProcess(checkLoggedIn: Boolean, bundle: Bundle?) {}

    override fun loginProcessComplete() {}

    override fun logout() {}

    override fun logoutProvider(provider: IdpProviders) {}

    override fun isFinishByLaunchingHome() = false

    override fun setEmailVerificationRequestSent(user: AuthUser) {}

    override fun sendEmailVerificationRequest(callback: AsyncCallback<Pair<Boolean, Exception?>?>) {}

    override fun deleteUser(callback: AsyncCallback<Pair<Boolean, Exception?>?>) {}

    override fun isCurrentUserEmailVerified(callback: AsyncCallback<Pair<Boolean, Exception?>?>) {}

    override fun completeSignUpForUser(user: AuthUser) {}
}
