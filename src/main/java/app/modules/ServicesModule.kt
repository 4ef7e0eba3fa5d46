/*
 * Maps framework singletons to the types the app asks for. Each call returns the same shared
 * object, except castProviderType.
 */
package app.modules

import app.context2.ActivityLifecycleTracker
import app.lifecycle2.AppLifecycleManager
import com.renvolia.framework.base.player.Player as Player2
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.App
import app.download.DownloadManager2

object ServicesModule {

    fun providePlayer(): PlayerController = Player

    fun appLifecycleManager(): AppLifecycleManager = ActivityLifecycleTracker

    fun provideDownloadManager() : DownloadManager2 = DownloadManager

    /**
     * Falls back to a new NoOpPlayerProvider when App.instance or its castPlayerProvider is null,
     * so every fallback call builds a fresh instance.
     */
    fun castProviderType() : Player2<*> = App.instance?.castPlayerProvider ?: NoOpPlayerProvider()

}
