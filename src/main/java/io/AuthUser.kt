/*
 * Contract for an authentication user: mutable profile fields, an observer list that other
 * UserValueListeners join, and setters for the values that are not plain properties. Being a
 * UserValueListener itself, a user can be registered wherever such listeners are taken.
 */
package io

import android.net.Uri

/**
 * A user of the authentication module: the profile values the login and sign-up screens fill in,
 * and the observers told when the provider reads them again (a user listens to its own record,
 * hence [UserValueListener]).
 */
interface AuthUser : UserValueListener {

    fun addObserver(observer: UserValueListener)
    fun removeObserver(observer: UserValueListener)
    fun deleteObservers()

    /**
     * Copies the profile values of [user] into this one.
     */
    fun initFromUser(user: AuthUser)

    var name: String?
    var email: String?
    var provider: String?
    var password: String?
    var dob: String?
    var gender: String?
    var postcode: String?
    var createDate: Long
    /**
     * Unlike the string fields, the Long and Boolean values are non-null, so they always hold a
     * value.
     */
    var isMarketing: Boolean
    var isSignUpComplete: Boolean
    var uid: String?
    var photoUrl: String?
    val isEmailVerificationSent: Boolean

    /**
     * isEmailVerificationSent has no setter on this interface; this method is how callers change
     * it through the interface.
     */
    fun setEmailVerificationRequestSent(v: Boolean)
    fun setPhotoUrlFromUri(uri: Uri?)
}
