/*
 * A single object implements LoginRepoProvider and always returns LoginStub, so the nullable
 * result is never null here.
 */
package config

import app.auth.stub.LoginStub
import app.login.AuthManager
import com.renvolia.templateapp.core.LoginRepoProvider

/**
 * The login of this build: no login back end is compiled in, so the login stub answers, which
 * reports that login is unavailable.
 */
object LoginConfigProvider : LoginRepoProvider {
    override fun getLoginRepo(): AuthManager? = LoginStub
}
