package app.login

import androidx.lifecycle.MutableLiveData
import authentication.AsyncCallback
import com.renvolia.templateapp.core.startup.Startup
import kotlin.jvm.functions.Function0 as Provider
import kotlin.Pair

/**
 * Base for login back ends. It exposes the screens of the login flow and the login state, and also
 * serves as the UserIdProvider.
 */
abstract class AuthManager : UserIdProvider {

    /**
     * Observers see login state changes through this. A new instance holds no value until one is
     * posted.
     */
    val loggedIn = MutableLiveData<Boolean>()

    abstract val loginConfig: Startup.Login?

    abstract val loginSignupActivityClass: Class<*>?

    abstract val almostDoneActivityClass: Class<*>?

    abstract val emailVerificationActivityClass: Class<*>?

    abstract val forgotPasswordActivityClass: Class<*>?

    abstract val passwordActivityClass: Class<*>?

    abstract val accountCreateActivityClass: Class<*>?

    abstract override val userID: String?

    abstract val passwordValidator: PasswordValidator

    /**
     * The callback reports the result as a nullable Boolean, so callers must handle null as well
     * as true and false.
     */
    abstract fun init(
        login: Startup.Login,
        loginActivity: Provider<out Class<*>?>,
        session: Provider<Unit>,
        callback: AsyncCallback<Boolean?>
    )

    abstract fun startLoginProcess(loginFlag: Boolean)

    abstract fun isLoggedIn(): Boolean

    abstract fun isLoggedInAndVerified(): Boolean

    abstract fun onTermsAgreed()

    abstract fun clearDown()

    abstract fun launchPrivacyCenter()

    /**
     * The Pair carries a nullable success flag and a nullable exception, so either side may be
     * absent.
     */
    abstract fun deleteUser(callback: AsyncCallback<Pair<Boolean?, Exception?>?>)

    abstract fun logout()

}
