/*
 * Links the auto media service to the app's startup. It reports whether the app is initialised or
 * initialising, and initialiseApp runs the startup, holding MediaTreeProvider.isInitialising true
 * until the callback arrives.
 */
package com.renvolia.templateapp.service

import app.auto.media.MediaTreeProvider
import com.renvolia.framework.core.Core
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.App
import com.renvolia.templateapp.autmotiveservicelib.service.AutoLibService
import com.renvolia.templateapp.model.startup.StartupHelper
import logging.Logger

class AndroidAutoService : AutoLibService() {

    override fun isAppInitialised(): Boolean = App.instance?.isInitialised ?: false

    override fun isAppInitialising(): Boolean = MediaTreeProvider.isInitialising

    override fun initialiseApp() {
        Logger.d(this, "initialiseApp()")
        MediaTreeProvider.isInitialising = true
        App.instance?.startup(object : StartupHelper.StartupCallback {
            override fun onCompleteWithStatus(status: StartupHelper.StartupCallback.Status) {
                MediaTreeProvider.isInitialising = false
                // onAppInitialised is called only for a fresh STATUS_INITIALISED; any other status
                // just clears the initialising flag.
                if (status == StartupHelper.StartupCallback.Status.STATUS_INITIALISED) {
                    onAppInitialised()
                }
            }
        }, Core, Player)
    }

}
