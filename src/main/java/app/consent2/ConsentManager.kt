/*
 * Connects the app's consent framework to OTPublishersHeadlessSDK. init(context) must run first to
 * store a weak context and private preferences. init() then registers a broadcast receiver, starts
 * the SDK with config and subscribes to activity callbacks. ConsentInitCallback records the start
 * result in consentInitState, which gates the query and UI methods. Each consent broadcast sends
 * CONSENT_COMPLETE to listeners, and the completion flag is persisted only when a group was
 * granted.
 */
package app.consent2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit

import consent.ConsentEventListener
import app.lifecycle2.ActivityLifecycleCallback
import logging.Logger

import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.consent.AIMConsentEvent.ConsentInitState
import com.renvolia.framework.base.consent.AbstractConsentManager

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONException

/**
 * The OneTrust consent manager
 *
 */

object ConsentManager : AbstractConsentManager<ConsentConfig>(), ActivityLifecycleCallback {

	/**
	 * Weak so this singleton does not keep the context alive; each use goes through get() and
	 * skips its work once it is cleared. Reading it before init(context) throws, because it is
	 * lateinit.
	 */
	private lateinit var contextRef: WeakReference<Context>
	/**
	 * Null until init(context); while null, isConsentComplete returns false and
	 * saveConsentComplete does nothing.
	 */
	private var preferences: SharedPreferences? = null

	/**
	 * The default has empty domain values and no lifecycle manager, so it must be replaced before
	 * init() for startSDK and currentActivity lookups to get real values.
	 */
	override var config: ConsentConfig = ConsentConfig.defaultConfig

	/**
	 * Copy-on-write, so dispatchConsentEvent iterates a snapshot and a listener may add or remove
	 * listeners while an event is being delivered.
	 */
	private val listeners: MutableList<ConsentEventListener> = CopyOnWriteArrayList(ArrayList())

	internal var consentInitState = ConsentInitState.UNKNOWN

	/**
	 * Guards unregisterReceiver, which throws IllegalArgumentException for a receiver that is not
	 * registered.
	 */
	private var receiverRegistered = false

	internal fun init(context: Context) {
		contextRef = WeakReference(context)
		preferences = context.getSharedPreferences("one_trust_consent_setting_prefs", Context.MODE_PRIVATE)
	}

	@SuppressLint("UnspecifiedRegisterReceiverFlag")
	override fun init() {
		Logger.i(this, "initialising OneTrust SDK...")
		contextRef.get()?.let { context ->

			context.registerReceiver(consentReceiver, IntentFilter("OTConsentUpdated"))
			receiverRegistered = true
			OTPublishersHeadlessSDK.enableOTSDKLog(Log.DEBUG)

			val otSdk = OTPublishersHeadlessSDK(context)
			// The result arrives only through ConsentInitCallback, so consentInitState stays
			// UNKNOWN until one of its methods runs.
			otSdk.startSDK(config.domainUrl, config.domainId, config.languageCode, null, ConsentInitCallback())

			// This registration is what lets onActivityDestroyed unregister consentReceiver later.
			config.appLifecycleManager?.addActivityLifeCycleCallback(this)
		}
	}

	override fun addConsentEventListener(listener: ConsentEventListener) {
		if (listeners.contains(listener)) return
		listeners.add(listener)
	}

	override fun removeConsentEventListener(listener: ConsentEventListener) {
		listeners.remove(listener)
	}

	override fun clearDown() {
		listeners.clear()
	}

	override fun isConsentRequired(): Boolean {
		// Before initialisation, or once the context is cleared, the answer is false;
		// getConsentInitState tells the not-ready case apart.
		if (consentInitState != ConsentInitState.INITIALISED) {
			Logger.e(this, "One trust SDK not initialised, state = ${consentInitState.name}")
			return false
		}

		contextRef.get()?.let { context ->
			val otSdk = OTPublishersHeadlessSDK(context)
			return otSdk.shouldShowBanner()
		}

		return false
	}

	override fun getConsentInitState(): ConsentInitState = consentInitState

	/**
	 * Returns an empty string when the context is gone or the SDK has no preference data. A
	 * missing MainInfoText makes getString throw JSONException, which is logged, and the result
	 * stays empty.
	 */
	override fun getConsentString(): String {
		var cStr = ""

		try {
			contextRef.get()?.let { context ->
				val sdk = OTPublishersHeadlessSDK(context)
				val jsonObject = sdk.getPreferenceCenterData()
				var consStr: String? = ""
				jsonObject?.let { json ->
					consStr = json.getString("MainInfoText")
				}
				consStr?.let { str ->
					cStr = str
				}
			}

		} catch (e: JSONException) {
			Logger.e(this, e)
		}

		return cStr
	}

	/**
	 * Reads the flag written by saveConsentComplete; nothing here resets it, so once true it stays
	 * true across launches.
	 */
	override fun isConsentComplete(): Boolean = preferences?.getBoolean("consent_complete", false) ?: false

	override fun showConsentManager() {
		// When the UI cannot be shown, completeConsent still persists the flag and notifies
		// listeners, so callers waiting for CONSENT_COMPLETE get it.
		if (consentInitState != ConsentInitState.INITIALISED) {
			Logger.e(this, "OneTrust SDK not initialised, state = ${consentInitState.name}")
			completeConsent()
			return
		}

		config.appLifecycleManager?.currentActivity?.also { activity ->

			if (activity is AppCompatActivity) {
				contextRef.get()?.let { context ->
					OTPublishersHeadlessSDK(context).setupUI(activity, 0)
				}
			} else {
				Logger.e(this, "No compatible activity found")
				completeConsent()
			}

		} ?: run {
			Logger.e(this, "No compatible activity found")
			completeConsent()
		}
	}

	override fun vendorHasConsent(vendorId: String): Boolean {
		var hasConsent = false

		contextRef.get()?.let { context ->
			var otSdk = OTPublishersHeadlessSDK(context)
			// Returns false if the SDK returns no vendor details.
			val vendorDetails = otSdk.getVendorDetails("general", vendorId) ?: return false
			// optString returns an empty string when "consent" is absent, and parsing that fails,
			// so the result is false. For example, "1" gives true, while "0", "-1" and "" give
			// false.
			val vendorConsentProvided: String = vendorDetails.optString("consent")
			Logger.i(this, "General Vendor", "Vendor Consent: $vendorConsentProvided")

			try {
				val intConsent = Integer.parseInt(vendorConsentProvided)
				if (intConsent > 0) hasConsent = true
			} catch (e: NumberFormatException) {
				// nothing to do
			}
		}

		return hasConsent
	}

	override fun updateConsentPreferences() {
		if (consentInitState != ConsentInitState.INITIALISED) {
			Logger.e(this, "One Trust SDK not initialized, state = ${consentInitState.name}")
			return
		}

		config.appLifecycleManager?.currentActivity?.also { activity ->
			if (activity is AppCompatActivity) {
				contextRef.get()?.let { context ->
					val otSdk = OTPublishersHeadlessSDK(context)
					otSdk.setupUI(activity, 0)
				}
			} else {
				Logger.e(this, "No compatible activity found")
				completeConsent()
			}
		} ?: run {
			Logger.e(this, "No compatible activity found")
			completeConsent()
		}
	}

	override fun onActivityDestroyed(activity: Activity) {
		// Unregisters only when the destroyed activity is finishing and is the task root. A
		// configuration change or closing a secondary activity leaves the receiver registered.
		if (!receiverRegistered || !activity.isFinishing || !activity.isTaskRoot) return
		contextRef.get()?.let { context ->
			context.unregisterReceiver(consentReceiver)
			receiverRegistered = false
		}
	}

	private fun saveConsentComplete() {
		preferences?.let { pref ->
			pref.edit {
				putBoolean("consent_complete", true)
			}
		}
	}

	private val consentReceiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			Logger.i(this, "BroadcastReceiver :: action : ${intent?.action}")

			context?.let {
				// With at least one group granted, consent is completed and persisted. With none
				// granted, listeners still get CONSENT_COMPLETE but the stored flag is left
				// unchanged.
				val consHasBeenProvided = isConsentProvided()
				if (consHasBeenProvided) {
					Logger.i(this, "Consent provided")
					completeConsent()
				} else {
					Logger.i(this, "Consent not provided")
					notifyConsentComplete()
				}
			}
		}
	}

	internal fun notifyInitState(initState: ConsentInitState) {
		dispatchConsentEvent(
			AIMConsentEvent(
				this,
				AIMConsentEvent.ConsentEvent.INIT,
				initState
			)
		)
	}

	private fun completeConsent() {
		// The flag is saved before listeners run, so a listener that calls isConsentComplete
		// already sees true.
		saveConsentComplete()
		notifyConsentComplete()
	}

	private fun notifyConsentComplete() {
		dispatchConsentEvent(
			AIMConsentEvent(
				this,
				AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE
			)
		)
	}

	private fun dispatchConsentEvent(consentEvent: AIMConsentEvent) {
		listeners.forEach { listener ->
			listener.consentEventReceived(consentEvent)
		}
	}

	fun isConsentProvided(): Boolean {
		val context = contextRef.get() ?: return false
		val otSdk = OTPublishersHeadlessSDK(context)

		// True when any of the four groups reports status 1; any other status counts as not
		// granted, and the checks stop at the first match.
		return (otSdk.getConsentStatusForGroupId("C0002") == 1
			|| otSdk.getConsentStatusForGroupId("C0003") == 1
			|| otSdk.getConsentStatusForGroupId("C0004") == 1
			|| otSdk.getConsentStatusForGroupId("C0005") == 1)
	}

	/**
	 * Consent init callback handler
	 *
	 */
	private class ConsentInitCallback : OTCallback {

		override fun onFailure(otErrorResponse: OTResponse) {
			val errorCode = otErrorResponse.responseCode
			val errorDetails = otErrorResponse.responseMessage
			Logger.e(this, "Error initialising the One Trust SDK")
			Logger.e(this, "errorCode : $errorCode :: errorDetails: $errorDetails")

			// The state stays ERROR, so the gated methods keep refusing and showConsentManager
			// falls back to completeConsent.
			consentInitState = ConsentInitState.ERROR
			notifyInitState(consentInitState)
		}

		override fun onSuccess(otSuccessResponse: OTResponse) {
			val otData = otSuccessResponse.responseData
			Logger.i(this, "One Trust SDK initialised successfully!")
			Logger.i(this, "otDate : $otData")

			// The state is set before notifying, so a listener reacting to INIT can call the gated
			// methods at once.
			consentInitState = ConsentInitState.INITIALISED
			notifyInitState(consentInitState)
		}

	}

}
