/*
 * Holds the application context and SDK-wide state for the process. initialize stores the
 * application context, registers activity callbacks and a process lifecycle observer, creates the
 * analytics logger and registers module event handlers. cleanup reverses these and clears the
 * stored references. The lifecycle observer keeps isInForeground current and forwards each change
 * to the registered ProcessStateListeners and to Api31Helper. applicationName and
 * applicationVersion return empty strings while no context is stored.
 */
package app.sdk.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.obleno.common.log.LogType
import app.helper.Api31Helper
import ad.companion.CompanionEventHandler
import ad.module.ModuleEventDispatcher
import ad.video.registry.VideoViewRegistry
import app.analytics2.AnalyticsLogger
import app.companion2.AdOptions
import app.util3.getPackageInfoCompat
import app.lifecycle.ActivityCallbacks
import app.analytics.impl.AnalyticsLoggerImpl
import logging.SdkLogger
import ad.click.ClickUrlFirer
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object AppContextHolder {
  var applicationContext: Context? = null
    private set
  var integratorContext: IntegratorContext? = null
  /**
   * Held weakly so the activity is not kept alive by this object.
   */
  var currentActivity: WeakReference<Activity>? = null
    internal set
  var analytics: AnalyticsLogger? = null
    private set
  var xpaid: String? = null
  internal var optimizeCompanionDisplay: Boolean = true
  private val activityCallbacks = ActivityCallbacks()
  internal val appLifecycleObserver: DefaultLifecycleObserver = AppLifecycleObserver()
  var isInForeground = false
    private set
  /**
   * Copy-on-write lets listeners add or remove themselves during notification without a
   * ConcurrentModificationException.
   */
  internal var listenerList = CopyOnWriteArrayList<ProcessStateListener>()
  interface ProcessStateListener {
    fun onUpdateProcessState(isForeground: Boolean)
  }

  fun addListener(listener: ProcessStateListener) {
    // A listener already present is not added again.
    listenerList.addIfAbsent(listener)
  }

  fun removeListener(listener: ProcessStateListener) {
    listenerList.remove(listener)
  }

  fun setAdCompanionOptions(adCompanionOptions: AdOptions) {
    CompanionEventHandler.companionManager.options = adCompanionOptions
    optimizeCompanionDisplay = adCompanionOptions.optimizeCompanionDisplay
  }

  fun cleanup() {
    VideoViewRegistry.cleanup()
    CompanionEventHandler.cleanup()
    ClickUrlFirer.cleanup()
    ModuleEventDispatcher.removeAll()
    analytics = null
    // Passes the now-null logger so the helper drops its reference too.
    Api31Helper.setAnalytics(analytics)
    xpaid = null
    (applicationContext as? Application)?.unregisterActivityLifecycleCallbacks(activityCallbacks)
    ProcessLifecycleOwner.get().lifecycle.removeObserver(appLifecycleObserver)
    applicationContext = null
    Api31Helper.setMainContext(null)
  }

  private class AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
      SdkLogger.log(LogType.d, "AdSDK lifecycle", "Foreground")
      // On start, listeners are notified before Api31Helper; on stop, Api31Helper is updated
      // first.
      isInForeground = true
      listenerList.forEach {
        it.onUpdateProcessState(isInForeground)
      }
      Api31Helper.setIsInForeground(isInForeground = true)
    }

    override fun onStop(owner: LifecycleOwner) {
      SdkLogger.log(LogType.d, "AdSDK lifecycle", "Background")
      isInForeground = false
      Api31Helper.setIsInForeground(isInForeground = false)
      listenerList.forEach {
        it.onUpdateProcessState(isInForeground)
      }
    }
  }

  fun initialize(context: Context) {
    // Stores the application-level context, not the one passed in, so the reference outlives any
    // single activity.
    AppContextHolder.applicationContext = context.applicationContext
    Api31Helper.setMainContext(context)
    (applicationContext as? Application)?.registerActivityLifecycleCallbacks(activityCallbacks)
    ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    // Pushes whatever isInForeground holds at this point.
    Api31Helper.setIsInForeground(isInForeground)
    analytics = AnalyticsLoggerImpl()
    Api31Helper.setAnalytics(analytics)
    ModuleEventDispatcher.initialize()
    ModuleEventDispatcher.add(CompanionEventHandler)
    ModuleEventDispatcher.add(VideoViewRegistry)
  }

  val applicationName: String
    get() {
      val context = applicationContext ?: return ""

      return context
        .applicationInfo
        .labelRes
        .let {
          // A labelRes of 0 means no label resource, so the plain label text is used instead.
          if (it == 0) {
            context.applicationInfo.nonLocalizedLabel.toString()
          } else {
            context.getString(it)
          }
        }
    }

  val applicationVersion: String
    get() {
      val context = applicationContext ?: return ""

      return try {
        // A null versionName becomes an empty string.
        context.packageManager.getPackageInfoCompat(context.packageName, 0).versionName ?: ""
      } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        ""
      }
    }
}
