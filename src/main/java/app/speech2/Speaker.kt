/*
 * Wraps one process-wide TextToSpeech engine that is started lazily and then reused. Each speak
 * method that takes a context posts to the main looper. If the engine is ready, it speaks at once.
 * Otherwise it calls init and speaks from that listener when onInit reports success, or reports
 * the message through onError when it does not. onInit applies the requested locale when it is
 * supported, installs a single progress listener that forwards to the current callback, and sets
 * ready. Only one speech callback is held at a time.
 */
package app.speech2

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import logging.Logger
import java.util.Locale

@Suppress("MemberVisibilityCanBePrivate", "unused")
object Speaker : TextToSpeech.OnInitListener {

    private var tts: TextToSpeech? = null
    private var ready = false
    private var locale: Locale? = null
    /**
     * Only the latest callback is kept. A speak that starts before the earlier utterance ends
     * replaces it, so the earlier callback then hears nothing more. onDone and onError clear it.
     */
    private var callback: SpeechCallback? = null
    private var initListener: InitListener? = null
    /**
     * True from engine creation until onInit runs, so concurrent init calls attach to the engine
     * being started instead of creating a second one.
     */
    private var initialising = false

    private fun speakWithCallback(words: String, flush: Boolean, speechCallback: SpeechCallback?) {
        callback = speechCallback
        speak(words, flush)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun speakNow(words: String) {
        // The id is the singleton's hash code, so every utterance shares the same id. The
        // four-argument speak exists from API 21, hence the TargetApi annotation.
        val uid = hashCode().toString() + ""
        tts?.speak(words, TextToSpeech.QUEUE_FLUSH, null, uid)
    }

    fun init(context: Context, listener: InitListener, locale: Locale?) {
        val previous = initListener
        // While an engine is still starting, later listeners are chained onto it instead of
        // starting another engine.
        initListener = if (initialising && previous != null) object : InitListener {
            override fun onInit(status: Int) {
                previous.onInit(status)
                listener.onInit(status)
            }
        } else listener
        // Each call overwrites the locale even while the engine is starting, so the last caller's
        // locale is the one applied in onInit. For example, a French request followed by a speak
        // without a locale leaves the default locale.
        this.locale = locale
        if (initialising) return
        initialising = true
        tts = TextToSpeech(context, this)
    }

    override fun onInit(status: Int) {
        Logger.d(this, "onInit($status)")
        initialising = false
        if (status == TextToSpeech.SUCCESS) {
            // A null engine falls back to LANG_NOT_SUPPORTED, which is below LANG_AVAILABLE, so
            // the default language is kept. Any availability result of LANG_AVAILABLE or higher
            // counts as supported.
            if ((tts?.isLanguageAvailable(locale) ?: TextToSpeech.LANG_NOT_SUPPORTED) >= TextToSpeech.LANG_AVAILABLE) {
                tts?.language = locale
            } else {
                Logger.d(this, "Using default language")
            }
            tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {

                override fun onStart(utteranceId: String) {
                    if (callback != null) callback!!.onStart(utteranceId)
                }

                override fun onDone(utteranceId: String) {
                    if (callback != null) callback!!.onDone(utteranceId)
                    callback = null
                }

                @Deprecated("")
                override fun onError(utteranceId: String) {
                    if (callback != null) callback!!.onError(utteranceId)
                    callback = null
                }
            })
            // ready is set only on success. After a failure, the next speak with a context runs
            // init again and creates a new engine.
            ready = true
        }

        // The listener is called on failure too. It stays stored afterwards, and a later init that
        // is not chained replaces it.
        if (initListener != null) {
            initListener!!.onInit(status)
        }
    }

    fun speak(words: String, flush: Boolean) {
        Logger.d(this, "speak($words)")
        if (ready) {
            // speakNow always flushes the queue, whatever flush says
            if (flush) {
                speakNow(words)
            } else {
                speakNow(words)
            }
        } else {
            Logger.e(this, "TextToSpeech not initialised")
        }
    }

    /**
     * Posting to the main looper makes the ready check and all state changes run in order on the
     * main thread, even when the call comes from another thread.
     */
    fun speak(context: Context, message: String, speechCallback: SpeechCallback?) {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            if (ready) {
                speakWithCallback(message, true, speechCallback)
            } else {
                // When not yet ready, the engine is started first and the message is spoken from
                // the init callback. Calls made before init finishes share the engine being started.
                init(context, object : InitListener {
                    override fun onInit(status: Int) {
                        if (status == TextToSpeech.SUCCESS) {
                            speakWithCallback(message, true, speechCallback)
                        } else if (speechCallback != null) {
                            speechCallback.onError(message)
                        }
                    }
                }, Locale.getDefault())
            }
        }
    }

    /**
     * Same as the three-argument speak, except that a null locale falls back to the device
     * default.
     */
    fun speak(context: Context, message: String, speechCallback: SpeechCallback?, locale: Locale?) {
        val handler = android.os.Handler(Looper.getMainLooper())
        handler.post {
            if (ready) {
                speakWithCallback(message, true, speechCallback)
            } else {
                init(context, object : InitListener {
                    override fun onInit(status: Int) {
                        if (status == TextToSpeech.SUCCESS) {
                            speakWithCallback(message, true, speechCallback)
                        } else if (speechCallback != null) {
                            speechCallback.onError(message)
                        }
                    }
                }, locale ?: Locale.getDefault())
            }
        }
    }

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    interface SpeechCallback {
        fun onStart(utteranceId: String) {}
        fun onDone(utteranceId: String) {}
        fun onError(errorId: String) {}
    }

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    interface InitListener {
        fun onInit(status: Int) {}
    }

}
