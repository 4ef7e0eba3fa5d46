/*
 * Turns the navigate parameters of an ad action into an ACTION_VIEW intent with a geo URI and
 * launches it from the application context. start picks a query intent or a coordinates intent,
 * reports ERROR when the parameters allow neither, and hands any intent it built to
 * launchWithFallback. That method checks the package that resolves the intent against the known
 * navigation packages. It either reports STARTED, or rewrites the intent to the fallback URI and
 * reports FALLBACK. start then logs the action as finished on the listener's session.
 */
package app.interactive.action

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.sdk.core.AppContextHolder
import app.interactive.detector.DetectionSession
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.NavigateParams
import com.obleno.interactivead.event.AdEvent
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.action.Action.ActionListener
import java.lang.ref.WeakReference

/**
 * Opens a navigation app for [NavigateParams], either from a query or from coordinates.
 */
class NavigateAction(override val actionTypeData: ActionTypeData) : Action {
    override var listener: WeakReference<ActionListener>? = null

    override fun start() {
        // Set only when an intent was built; stays false for missing or wrong-typed params and for
        // params with neither a query nor both coordinates.
        var validParams = false
        try {
            val params = actionTypeData.params as? NavigateParams

            // a query takes precedence over coordinates
            val query = params?.query
            val intent: Intent?
            if (params == null) {
                intent = null
            } else if (query != null) {
                intent = buildQueryIntent(query, params.navigationApp)
                validParams = true
            } else if (params.latitude != null && params.longitude != null) {
                intent = buildCoordinatesIntent(params)
                validParams = true
            } else {
                intent = null
            }

            if (!validParams) {
                listener?.get()?.let { it.actionTrackEvent(this, AdEvent.ERROR) }
            }

            // The fallback URI applies to both kinds of intent; nothing is launched when no intent
            // was built.
            intent?.let { launchWithFallback(it, params?.fallbackUri) }
        } finally {
            // Runs on every exit from start, including the early return in launchWithFallback and
            // thrown exceptions, so a still-referenced session sees the action finish once.
            listener?.get()?.let { (it as DetectionSession).logActionDidFinish(this) }
        }
    }

    /**
     * Launches [intent], switching it to [fallbackUri] when the resolved activity
     * does not belong to a known navigation app.
     *
     * - If the resolved activity's package matches a known navigation app, notify `STARTED`
     *   and launch it.
     * - Otherwise, if a [fallbackUri] is provided, open that URI instead and notify `FALLBACK`.
     */
    private fun launchWithFallback(intent: Intent, fallbackUri: String?) {
        val ctx = AppContextHolder.applicationContext ?: return
        val pm = ctx.packageManager

        val resolved = intent.resolveActivity(pm)
        // A null resolution, meaning no app handles the intent, counts as no known navigation app
        // and leads to the fallback branch.
        val isNavAppInstalled = resolved?.packageName in NAV_APP_PACKAGES

        // With no known navigation app and no fallback URI, neither branch runs and the original
        // intent is still launched, with no STARTED event.
        if (isNavAppInstalled) {
            listener?.get()?.let { it.actionTrackEvent(this, AdEvent.STARTED) }
        } else if (fallbackUri != null) {
            intent.data = Uri.parse(fallbackUri)
            // Clearing the package lets any app that handles the fallback URI open it, not only
            // the app chosen through navigationApp.
            intent.setPackage(null)
            listener?.get()?.let { it.actionTrackEvent(this, AdEvent.FALLBACK) }
        }
        // setFlags replaces any existing flags; FLAG_ACTIVITY_NEW_TASK is required because the
        // activity is started from the application context rather than an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            ctx.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            listener?.get()?.let { it.actionTrackEvent(this, AdEvent.ERROR) }
        }
    }

    companion object {
        const val GOOGLE_MAPS_APP_PACKAGE = "com.google.android.apps.maps"
        const val HERE_MAPS_APP_PACKAGE = "com.here.app.maps"

        // Additional NAV App Consts
        const val SYGIC_APP_PACKAGE = "com.sygic.aura"
        const val OSMAND_APP_PACKAGE = "net.osmand"
        const val WAZE_APP_PACKAGE = "com.waze"
        const val IGO_APP_PACKAGE = "com.nng.igo.primong.igoworld"

        /**
         * Only these packages count as a navigation app in launchWithFallback; they are the same
         * values appPackageFor returns.
         */
        private val NAV_APP_PACKAGES = listOf(
            SYGIC_APP_PACKAGE, OSMAND_APP_PACKAGE, WAZE_APP_PACKAGE, GOOGLE_MAPS_APP_PACKAGE, IGO_APP_PACKAGE, HERE_MAPS_APP_PACKAGE
        )

        /**
         * Maps a short [navigationApp] identifier (e.g. "sygic", "osm") to the
         * corresponding Android package name, or `null` if unknown.
         */
        fun appPackageFor(navigationApp: String?): String? = when (navigationApp) {
            "sygic" -> SYGIC_APP_PACKAGE
            "osm" -> OSMAND_APP_PACKAGE
            "waze" -> WAZE_APP_PACKAGE
            "gmaps" -> GOOGLE_MAPS_APP_PACKAGE
            "igo" -> IGO_APP_PACKAGE
            "here" -> HERE_MAPS_APP_PACKAGE
            else -> null
        }

        fun buildQueryIntent(query: String, appName: String?): Intent {
            // A query that already contains a geo URI is used verbatim; otherwise it becomes a
            // search, e.g. "coffee" gives geo:0,0?q=coffee.
            val uri = if (query.contains("geo:")) Uri.parse(query)
            else Uri.parse("geo:0,0?q=$query")

            val appPackage = appPackageFor(appName)

            return Intent(Intent.ACTION_VIEW, uri).also {
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // An unknown or null app name gives a null package, which leaves the intent open
                // to any handler.
                it.setPackage(appPackage)
            }
        }

        fun buildCoordinatesIntent(
            params: NavigateParams,
        ): Intent {
            val latitude = params.latitude
            val longitude = params.longitude

            val poiLabel = params.label
            val appName = params.navigationApp
            val appPackage = appPackageFor(appName)

            val encodedLabel = Uri.encode(poiLabel)
            // For latitude 45.5, longitude 9.2 and label "Main Gate" this yields
            // geo:0,0?q=45.5,9.2(Main%20Gate); encoding keeps label characters from breaking the
            // query.
            val locUri = Uri.parse("geo:0,0?q=$latitude,$longitude($encodedLabel)")

            val intent = Intent(Intent.ACTION_VIEW, locUri).also {
                it.setPackage(appPackage)
            }

            return intent
        }
    }
}
