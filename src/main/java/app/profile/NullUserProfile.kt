/*
 * Supplies an AuthUser that stands for no signed-in user: observer, initialisation and setter
 * calls do nothing, and every read returns null, false or -1, so it can fill a profile slot
 * without null checks.
 */
package app.profile

import android.net.Uri
import io.AuthUser
import io.UserValueListener

class NullUserProfile : AuthUser {
    /**
     * Observers are never stored or notified, so adding, removing or clearing them has no effect.
     */
    override fun onDataChange(current: AuthUser?) = Unit
    override fun onCancelled() = Unit
    override fun addObserver(observer: UserValueListener) = Unit
    override fun removeObserver(observer: UserValueListener) = Unit
    override fun deleteObservers() = Unit

    override fun initFromUser(user: AuthUser) = Unit

    // Setters ignore their values; getters always report the empty profile.
    override var name: String?
        get() = null
        set(value) {}
    override var email: String?
        get() = null
        set(value) {}
    override var provider: String?
        get() = null
        set(value) {}
    override var password: String?
        get() = null
        set(value) {}
    override var dob: String?
        get() = null
        set(value) {}
    override var gender: String?
        get() = null
        set(value) {}
    override var postcode: String?
        get() = null
        set(value) {}
    /**
     * The type is non-nullable, so the empty value is -1 instead of null.
     */
    override var createDate: Long
        get() = -1
        set(value) {}
    override var isMarketing: Boolean
        get() = false
        set(value) {}
    override var isSignUpComplete: Boolean
        get() = false
        set(value) {}
    override var uid: String?
        get() = null
        set(value) {}
    override var photoUrl: String?
        get() = null
        set(value) {}
    /**
     * Fixed at false; setEmailVerificationRequestSent below cannot change it.
     */
    override val isEmailVerificationSent: Boolean = false

    override fun setEmailVerificationRequestSent(v: Boolean) = Unit
    override fun setPhotoUrlFromUri(uri: Uri?) = Unit

}
