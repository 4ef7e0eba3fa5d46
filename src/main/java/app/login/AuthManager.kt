/*
 * Declares what a sign-in implementation must provide: the Activity class for each login screen, a
 * password rule, the user ID and the login, logout and account-deletion actions. Subclasses hold
 * all of the logic, and the only shared state is the loggedIn LiveData.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import authentication.AsyncCallback
import com.renvolia.templateapp.core.startup.Startup
import kotlin.Pair

abstract class AuthManager : UserIdProvider {

    /**
     * Created without an initial value, so it reads null until a subclass posts true or false.
     */
    val loggedIn = MutableLiveData<Boolean>()

    abstract fun getLoginConfig(): Startup.Login?

    abstract fun getLoginSignupActivityClass(): Class<*>?

    abstract fun getAlmostDoneActivityClass(): Class<*>?

    abstract fun getEmailVerificationActivityClass(): Class<*>?

    abstract fun getForgotPasswordActivityClass(): Class<*>?

    abstract fun getPasswordActivityClass(): Class<*>?

    abstract fun getAccountCreateActivityClass(): Class<*>?

    abstract override val userID: String?

    abstract fun getPasswordValidator(): PasswordValidator

    abstract fun init(
        login: Startup.Login?,
        loginActivity: () -> Class<*>,
        session: () -> Unit,
        callback: AsyncCallback<Boolean>
    )

    abstract fun startLoginProcess(loginFlag: Boolean)

    abstract fun isLoggedIn(): Boolean

    abstract fun isLoggedInAndVerified(): Boolean

    abstract fun onTermsAgreed()

    abstract fun clearDown()

    abstract fun launchPrivacyCenter()

    /**
     * The callback gets a success flag, plus the exception when the deletion failed.
     */
    abstract fun deleteUser(callback: AsyncCallback<Pair<Boolean, Exception?>>)

    abstract fun logout()

}
