/*
 * Holds the service that notifications are built and shown from, plus an optional app lifecycle
 * manager.
 */
package app.downloadnotification

import android.app.Service
import app.lifecycle2.AppLifecycleManager

class NotifierConfig(val context: Service,
                     var lifecycleManager: AppLifecycleManager?)
