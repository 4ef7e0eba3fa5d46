/*
 * A leanback search bar that forwards query events to an app-level listener, runs the
 * audio-permission request for voice search, and ties its speech recognizer to visibility. The bar
 * is not wired until the three-argument init is called. That call registers this class as the
 * bar's permission and search listener and hands the listener a Disposable whose dispose runs
 * cleanUp. When the bar becomes hidden, the recognizer is destroyed and any start request is
 * deferred. When it is shown again, a new recognizer is created, and the deferred request is
 * either started or recognition is stopped.
 */
package com.renvolia.framework.tv.view.view

import android.Manifest
import android.content.Context
import android.os.Build
import android.speech.SpeechRecognizer
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.SearchBar
import com.renvolia.framework.tv.IdRes
import disposable.Disposable
import app.permission.PermissionCallback
import app.permission.AIMPermissionsRationalText as PermissionRationalText
import app.permission.AIMPermissionRequest as PermissionRequest
import app.lifecycle2.AppLifecycleManager
import app.permission2.PermissionManager
import app.tv.ext.SearchBarListener as SearchQueryListener

class AIMTVSearchBar : SearchBar, SearchBar.SearchBarPermissionListener, SearchBar.SearchBarListener,
    PermissionCallback {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private var searchQueryListener: SearchBar.SearchBarListener? = null
    private var permissionRationale: PermissionRationalText? = null
    private var lifecycleManager: AppLifecycleManager? = null

    private var speechRecognizer: SpeechRecognizer? = null

    /**
     * True between a pause and the next resume. While it is set, startRecognition only records a
     * pending request.
     */
    private var recognitionPaused = false
    private var pendingRecognition = false

    /**
     * Creates a recognizer lazily and hands it to the bar. Repeated calls reuse the existing one.
     */
    private fun ensureSpeechRecognizer() {
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
            setSpeechRecognizer(speechRecognizer)
        }
    }

    private fun pauseRecognition() {
        recognitionPaused = true
        releaseSpeechRecognizer()
    }

    /**
     * A start requested while paused runs here. Otherwise recognition is explicitly stopped, so
     * the bar does not resume listening on its own.
     */
    private fun resumeRecognition() {
        recognitionPaused = false
        ensureSpeechRecognizer()
        if (pendingRecognition) {
            pendingRecognition = false
            startRecognition()
        } else {
            stopRecognition()
        }
    }

    private fun releaseSpeechRecognizer() {
        if (speechRecognizer != null) {
            // The bar is detached from the recognizer before the recognizer is destroyed, then the
            // field is cleared so ensureSpeechRecognizer builds a fresh one.
            setSpeechRecognizer(null)
            speechRecognizer?.destroy()
            speechRecognizer = null
        }
    }

    /**
     * Does nothing. All wiring happens in the three-argument init.
     */
    fun init() {
    }

    /**
     * Clears the manager and rationale and unregisters the bar's listeners, so SearchBar callbacks
     * stop reaching this class.
     */
    fun cleanUp() {
        lifecycleManager = null
        permissionRationale = null

        setPermissionListener(null)
        setSearchBarListener(null)
    }

    fun init(
        lifecycleManager: AppLifecycleManager,
        permissionRationale: PermissionRationalText,
        listener: SearchQueryListener
    ) {
        this.lifecycleManager = lifecycleManager
        this.permissionRationale = permissionRationale
        this.searchQueryListener = listener

        setPermissionListener(this)
        setSearchBarListener(this)

        // Disposing the object passed to acquire runs cleanUp.
        listener.acquire(object : Disposable {
            override fun dispose() {
                cleanUp()
            }
        })
    }

    /**
     * Nothing is requested unless both a lifecycle manager and its current activity are present.
     * This class is the request's callback.
     */
    override fun requestAudioPermission() {
        lifecycleManager?.currentActivity?.let { activity ->
            lifecycleManager?.let {
                PermissionManager.requestPermission(
                    activity,
                    PermissionRequest(
                        it,
                        listOf(Manifest.permission.RECORD_AUDIO),
                        permissionRationale,
                        this
                    )
                )
            }
        }
    }

    override fun startRecognition() {
        // While paused, defer recognition until the bar becomes visible again
        when (recognitionPaused) {
            true -> pendingRecognition = true
            false -> super.startRecognition()
        }
    }

    override fun onKeyboardDismiss(query: String?) {
        searchQueryListener?.onKeyboardDismiss(query)
    }

    /**
     * A grant goes through startRecognition, so it is still deferred if the bar is paused. A
     * denial does nothing.
     */
    override fun onPermissionRequestComplete(granted: Boolean) {
        if (granted) {
            startRecognition()
        }
    }

    override fun onSearchQueryChange(query: String?) {
        searchQueryListener?.onSearchQueryChange(query)
    }

    override fun onSearchQuerySubmit(query: String?) {
        searchQueryListener?.onSearchQuerySubmit(query)
    }

    /**
     * Hides or shows the speech orb. When the orb is hidden, focus moves to the text editor so it
     * does not stay on a gone view.
     */
    fun showVoiceSearchButton(show: Boolean) {
        findViewById<View>(IdRes.lb_search_bar_speech_orb)?.visibility =
            if (show) View.VISIBLE else View.GONE

        if (!show) {
            findViewById<View>(IdRes.lb_search_text_editor)?.requestFocus()
        }
    }

    /**
     * Below API N this visibility callback drives pause and resume. From N on,
     * onVisibilityAggregated does instead, so each device uses exactly one path.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (visibility == View.VISIBLE) {
                resumeRecognition()
            } else {
                pauseRecognition()
            }
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isVisible) {
                resumeRecognition()
            } else {
                pauseRecognition()
            }
        }
    }

}
