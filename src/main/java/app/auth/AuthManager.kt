package app.auth

import authentication.AsyncCallback
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviderName
import com.renvolia.framework.base.authentication.idp.IdpProviders
import io.AuthUser
import io.UserValueListener

/**
 * The interface used to define a simple authentication service.
 */
interface AuthManager {

    /**
     * @return the current [AuthUser]
     */
    fun getUser(): AuthUser

    /**
     * @return true if the user is logged in and their email address has been verified.
     */
    fun isLoggedInAndVerified(): Boolean

    /**
     * @return true if the user is logged in but HAS NOT verified their email address. False if not logged in
     */
    fun isLoggedInButNotVerified(): Boolean

    /**
     * Asynchronously sends an email address verification email. Used to verify the current user.
     */
    fun sendEmailVerificationRequest(callback: AsyncCallback<Pair<Boolean, Exception?>>)

    /**
     * Asynchronously determines whether the current user has verified their email address.
     */
    fun isCurrentUserEmailVerified(callback: AsyncCallback<Pair<Boolean, Exception?>>)

    /**
     * @return true if an email verification request has been sent to the current logged in user - and verification is NOT yet complete
     */
    fun emailVerificationRequestSent(): Boolean

    /**
     * @return true if we are waiting on an email verification request and the time now is later than it should be
     */
    fun emailVerificationDeadlineExpired(): Boolean

    /**
     * Marks the given user as having an outstanding email verification request
     */
    fun setEmailVerificationRequestSent(user: AuthUser)

    /**
     * Asynchronously logs in a user using their AuthUser to identify them
     */
    fun login(user: AuthUser, callback: AsyncCallback<AIMAuthLoginSignUpResponse>)

    /**
     * Asynchronously logs in a user, or signs them up if they don't have an account yet
     */
    fun loginSignUp(user: AuthUser, callback: AsyncCallback<AIMAuthLoginSignUpResponse>)

    /**
     * Asynchronously deletes a user's account
     */
    fun deleteUser(callback: AsyncCallback<Pair<Boolean, Exception?>>)

    /**
     * Asynchronously signs a user up with the given credentials
     */
    fun signUp(user: AuthUser, callback: AsyncCallback<AIMAuthLoginSignUpResponse>)

    /**
     * Completes the sign up of the given user
     */
    fun completeSignUpForUser(user: AuthUser)

    /**
     * Logs out the user on the remote server
     */
    fun logout()

    /**
     * Logs out the user from the given IDP
     */
    fun logoutProvider(provider: IdpProviders)

    /**
     * Adds a [UserValueListener] to the list of listeners managed by this auth manager
     */
    fun addUserValueEventListener(listener: UserValueListener)

    /**
     * Removes a [UserValueListener] from the list of listeners managed by this auth manager
     */
    fun removeUserValueEventListener(listener: UserValueListener)

    /**
     * Asynchronously retrieves a list of IDP provider names for the given email address
     */
    fun getProvidersForEmail(email: String, callback: AsyncCallback<Pair<List<String>, Exception?>>)

    /**
     * Asynchronously links a user's account to the given external IDP
     */
    fun linkUser(user: AuthUser, idp: IdpProviderName, callback: AsyncCallback<Any>)

    /**
     * @return true if the current logged in user is using the IDP of the given [providerName]
     */
    fun isCurrentUserUsingProvider(providerName: String): Boolean

    /**
     * Sends a password reset to the given email address; no result is reported back to the caller.
     */
    fun sendPasswordReset(email: String)

}
