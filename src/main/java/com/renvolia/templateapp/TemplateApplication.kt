/*
 * Base application that hands itself to App.init on creation, with subclasses supplying the login
 * and player resolvers.
 */
package com.renvolia.templateapp

import base.BaseApplication
import com.renvolia.templateapp.core.LoginRepoProvider
import com.renvolia.templateapp.core.PlayerBearerProvider

abstract class TemplateApplication : BaseApplication() {
    /*
       Subclasses provide the login resolver and the player provider resolver
     */
    abstract val loginResolver: LoginRepoProvider
    abstract val playerProviderResolver: PlayerBearerProvider
    /**
     * Defaults to the package name; App.AppSession reads it on each access.
     */
    open val startupPackageName : String
        get() = packageName
    override fun onCreate() {
        super.onCreate()
        App.init(this)

    }
}
