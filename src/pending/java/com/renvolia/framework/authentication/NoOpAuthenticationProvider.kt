/*
 * Supplies an AuthManager that keeps no state and whose methods do nothing, used by
 * AuthenticationConfig.defaultConfig so AuthenticationManager can answer calls before a real
 * provider is set. Queries return fixed false values, and callbacks are dropped rather than
 * called.
 */
package com.renvolia.framework.authentication

import app.auth.AuthManager
import authentication.AsyncCallback
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviderName
import com.renvolia.framework.base.authentication.idp.IdpProviders
import io.AuthUser
import io.UserValueListener
import app.profile.NullUserProfile

/**
 * A provider that does nothing: every check is false and the user is an empty profile.
 */
class NoOpAuthenticationProvider : AuthManager {

    /**
     * Listeners are neither stored nor called, so removing one that was never added has no effect.
     */
    override fun addUserValueEventListener(listener: UserValueListener) {}

    override fun removeUserValueEventListener(listener: UserValueListener) {}

    /**
     * Async calls never invoke their callback, so code waiting on a result here never continues.
     */
    override fun deleteUser(callback: AsyncCallback<Pair<Boolean, Exception?>>) {}

    override fun emailVerificationDeadlineExpired(): Boolean = false

    override fun emailVerificationRequestSent(): Boolean = false

    override fun completeSignUpForUser(user: AuthUser) {}

    /**
     * The callback is dropped, so a caller never gets a provider list, not even an empty one.
     */
    override fun getProvidersForEmail(
        email: String?,
        aimAuthAsyncTaskCallback: AsyncCallback<Pair<List<String>, Exception?>>
    ) {}

    /**
     * A new empty profile is made on every call, never null.
     */
    override fun getUser(): AuthUser = NullUserProfile()

    override fun isCurrentUserEmailVerified(
        callbackWR: AsyncCallback<Pair<Boolean, Exception?>>
    ) {}

    override fun isCurrentUserUsingProvider(providerName: String): Boolean = false

    override fun isLoggedInAndVerified(): Boolean = false

    /**
     * With this and isLoggedInAndVerified both false, AuthenticationManager.startLoginProcess
     * always opens the login/sign-up screen, never email verification.
     */
    override fun isLoggedInButNotVerified(): Boolean = false

    override fun linkUser(user: AuthUser, linkTo: IdpProviderName, callback: AsyncCallback<Any>) {}

    /**
     * Since this callback never runs, AuthenticationManager never reaches trackAuthEvent for
     * login, and the same holds for loginSignUp and signUp.
     */
    override fun login(user: AuthUser, callback: AsyncCallback<AIMAuthLoginSignUpResponse>) {}

    override fun loginSignUp(user: AuthUser, callback: AsyncCallback<AIMAuthLoginSignUpResponse>) {}

    /**
     * No state changes, so the login observable that AuthenticationManager refreshes after logout
     * stays false.
     */
    override fun logout() {}

    override fun logoutProvider(provider: IdpProviders) {}

    override fun sendEmailVerificationRequest(callback: AsyncCallback<Pair<Boolean, Exception?>>) {}

    override fun sendPasswordReset(email: String) {}

    override fun setEmailVerificationRequestSent(user: AuthUser) {}

    override fun signUp(user: AuthUser, callback: AsyncCallback<AIMAuthLoginSignUpResponse>) {}
}
