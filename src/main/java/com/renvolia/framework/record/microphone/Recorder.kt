/*
 * Records microphone audio with MediaRecorder into the app cache directory and reports each step
 * to registered listeners as AIMMicrophoneRecordEvent values. startRecording stores the request,
 * then starts recording if RECORD_AUDIO is already granted, or asks PermissionManager, whose
 * answer comes back through onPermissionRequestComplete. While recording, a ticker coroutine sends
 * progress events and calls stopRecording once the request's duration is reached. init must run
 * before any member reads context, because contextRef is lateinit, and RecorderInitializer does
 * this at startup.
 */
package com.renvolia.framework.record.microphone

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.microphone.MicrophoneRecordListener
import app.microphone.MicrophoneRecordingBinder
import app.microphone.MicrophoneRecordingRequest
import app.permission.PermissionCallback
import app.permission.AIMPermissionRequest as PermissionRequest
import com.renvolia.framework.base.record.microphone.AIMMicrophoneRecordEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import logging.Logger
import app.permission2.PermissionManager
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object Recorder : MicrophoneRecordingBinder<RecorderConfig>(), PermissionCallback {

    override var config = RecorderConfig.defaultConfig

    /**
     * Held weakly; once the reference is cleared, context returns null and methods guarded by
     * context?.let do nothing.
     */
    private lateinit var contextRef: WeakReference<Context?>

    val context: Context?
        get() = contextRef.get()

    /**
     * The request being recorded or waiting for permission. Events carry it, and stopRecording,
     * permission denial and clearDown reset it to null.
     */
    private var currentRequest: MicrophoneRecordingRequest? = null

    /**
     * A copy-on-write list lets a listener add or remove listeners during notification without
     * disturbing the iteration in progress.
     */
    private val recordListeners =
        CopyOnWriteArrayList<MicrophoneRecordListener>()

    private var mediaRecorder: MediaRecorder? = null

    private var tickerChannel: ReceiveChannel<Unit>? = null

    internal fun notifyListeners(event: AIMMicrophoneRecordEvent) {
        Logger.i(this, "notifyListeners $event")
        recordListeners.forEach { it.microphoneRecordingEventReceived(event) }
    }

    private fun setCurrentRequest(request: MicrophoneRecordingRequest) {
        currentRequest = request
    }

    /**
     * Computed once on first use and reused for every later recording.
     */
    private val filePath: String by lazy {
        val path = context?.cacheDir
        "$path${File.separator}"
    }

    private fun startMediaRecorder(request: MicrophoneRecordingRequest) {
        context?.let { context ->
            val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                @Suppress("DEPRECATION") MediaRecorder()
            }
            // MediaRecorder needs this order: audio source, then output format, then file and
            // encoder settings, then prepare() and start().
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(request.outputFormat)
            recorder.setOutputFile(filePath + request.outPutFileName)
            recorder.setAudioEncoder(request.audioEncoder)
            recorder.setAudioChannels(request.numberOfChannels)
            recorder.setAudioEncodingBitRate(request.encodingBitRate)
            recorder.setAudioSamplingRate(request.sampleRate)
            // If prepare() throws, listeners get RECORDING_FAILED and mediaRecorder is left unset,
            // so no timer starts.
            try {
                recorder.prepare()
            } catch (e: IOException) {
                Logger.e(recorder, e, "prepare() failed")
                notifyListeners(
                    AIMMicrophoneRecordEvent(
                        AIMMicrophoneRecordEvent.MicrophoneEventType.RECORDING_FAILED,
                        currentRequest
                    )
                )
                return
            }

            // Gives the current request a FileProvider content URI for the cache file before
            // listeners hear RECORDING_STARTED, so they can read it from the event's request.
            Recorder.context?.let { c ->
                currentRequest?.content?.recordedFileUri =
                    FileProvider.getUriForFile(
                        c,
                        "${c.packageName}.record.microphone.RecordedFileProvider",
                        File(c.cacheDir, request.outPutFileName)
                    )
            }

            notifyListeners(
                AIMMicrophoneRecordEvent(
                    AIMMicrophoneRecordEvent.MicrophoneEventType.RECORDING_STARTED,
                    currentRequest
                )
            )

            recorder.start()
            startRecordingTimer(request.durationMs, request.progressUpdateInterval)
            // Stored only after start() returns; stopRecording and startRecording check this field
            // to tell whether a recording is live.
            mediaRecorder = recorder
        }
    }

    /**
     * Example: durationMs 10000 with interval 1000 reports progress 10, 20 and so on up to 100,
     * and the tenth tick calls stopRecording, whose cancelTicker ends the loop. With interval 3000
     * the ticks report 30, 60, 90 and then 120 before stopping, because the >= check comes after
     * adding.
     */
    private fun startRecordingTimer(durationMs: Long, progressUpdateInterval: Long) {
        val channel =
            ticker(delayMillis = progressUpdateInterval, initialDelayMillis = progressUpdateInterval)
        var currentElapsedTimeMs = 0.0f.toLong()
        tickerChannel = channel
        // Runs on the main dispatcher, so listener callbacks and the automatic stopRecording
        // happen on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            for (tick in channel) {
                currentElapsedTimeMs += progressUpdateInterval
                val percentageProgress = (currentElapsedTimeMs.toFloat() / durationMs) * 100f
                val bundle = Bundle()
                bundle.putFloat("progress", percentageProgress)
                notifyListeners(
                    AIMMicrophoneRecordEvent(
                        AIMMicrophoneRecordEvent.MicrophoneEventType.RECORDING_PROGRESS,
                        currentRequest,
                        bundle
                    )
                )
                if (currentElapsedTimeMs >= durationMs) {
                    stopRecording()
                }
            }
        }
    }

    private fun cancelTicker() {
        tickerChannel?.cancel()
        tickerChannel = null
    }

    /* PermissionCallback */
    override fun onPermissionRequestComplete(granted: Boolean) {
        if (granted) {
            Logger.i(this, "Permission granted")
            notifyListeners(
                AIMMicrophoneRecordEvent(
                    AIMMicrophoneRecordEvent.MicrophoneEventType.PERMISSION_GRANTED,
                    currentRequest
                )
            )
            // If the request does not ask to start after permission, it stays current but no
            // recorder is created.
            currentRequest?.let { if (it.startRecordingFollowingPermission) startMediaRecorder(it) }
        } else {
            Logger.i(this, "Permission denied")
            notifyListeners(
                AIMMicrophoneRecordEvent(
                    AIMMicrophoneRecordEvent.MicrophoneEventType.PERMISSION_DENIED,
                    currentRequest
                )
            )
            currentRequest = null
        }
    }

    /* MicrophoneRecordingBinder */
    override fun addRecordListener(listener: MicrophoneRecordListener) {
        // Adding the same listener twice has no effect.
        if (!recordListeners.contains(listener)) recordListeners.add(listener)
    }

    override fun clearDown() {
        Logger.d(this, "clearDown")
        // Stops only when a request is active. Listeners are dropped afterwards, so later events
        // reach nobody.
        if (currentRequest != null) stopRecording()
        currentRequest = null
        recordListeners.clear()
    }

    override fun deleteRecording(request: MicrophoneRecordingRequest): Boolean {
        // Resolves the URI path under the app data directory and deletes only a file that
        // canonicalises to a location inside it. Returns false when the URI, context, data dir or
        // path is missing, when the path escapes, or when delete fails. The inner return false
        // exits deleteRecording itself.
        return request.content.recordedFileUri?.let { uri ->
            context?.let {
                try {
                    val info = it.packageManager?.getPackageInfo(it.packageName, 0)
                    val base = File(info?.applicationInfo?.dataDir ?: return false).canonicalFile
                    val target = File(base, uri.path ?: return false).canonicalFile
                    target.path.startsWith(base.path + File.separator) && target.delete()
                } catch (e: PackageManager.NameNotFoundException) {
                    Logger.w(it, e, "Error Package name not found ")
                    false
                } catch (e: IOException) {
                    Logger.w(it, e, "Error resolving recording path")
                    false
                }
            }
        } ?: kotlin.run { false }
    }

    override fun removeRecordListener(listener: MicrophoneRecordListener) {
        recordListeners.remove(listener)
    }

    override fun startRecording(request: MicrophoneRecordingRequest) {
        Logger.i(this, "startRecording $request")
        context?.let {
            // Only one MediaRecorder exists at a time, so a live recording is stopped before the
            // new request replaces it.
            if (mediaRecorder != null) stopRecording()
            setCurrentRequest(request)
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                currentRequest?.let { request -> startMediaRecorder(request) }
            } else {
                // Without a lifecycle manager or a current activity, no permission prompt is shown
                // and no event is sent, and the request stays current.
                config.lifecycleManager?.currentActivity?.let { activity ->
                    config.lifecycleManager?.let { lm ->
                        PermissionManager.requestPermission(
                            activity = activity,
                            PermissionRequest(
                                lm,
                                listOf(Manifest.permission.RECORD_AUDIO),
                                request.permissionRationalText, this
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Errors from stop() are caught, for example when it is called too soon after start(). In that
     * case no stop event is sent, but the recorder is still released and the state reset.
     */
    override fun stopRecording() {
        Logger.i(this, "stopRecording")
        // Cancelling the ticker first keeps further progress ticks and automatic stops from firing
        // after the state is reset.
        cancelTicker()
        mediaRecorder?.let {
            try {
                it.stop()
                notifyListeners(
                    AIMMicrophoneRecordEvent(
                        AIMMicrophoneRecordEvent.MicrophoneEventType.RECORDING_STOPPED,
                        currentRequest
                    )
                )
            } catch (e: Exception) {
                Logger.e(it, e, "problem stopping recording")
            }
            it.release()
            mediaRecorder = null
        }
        // Cleared even when no recorder exists, which also drops a request still waiting for
        // permission.
        currentRequest = null
    }

    fun init(context: Context) {
        Logger.d(this, "init")
        contextRef = WeakReference(context)
    }
}
