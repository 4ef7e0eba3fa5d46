/*
 * Adapts RecognitionListener events to the owning SpeechController's DetectorCallbacks. Errors
 * pass through unchanged, and final results are filtered by confidence and delivered as a plain
 * word list. The other callbacks do nothing.
 */
package app.speech3

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import com.obleno.common.log.LogType
import logging.SdkLogger

class SpeechRecognitionListener(private val owner: SpeechController) : RecognitionListener {

    override fun onReadyForSpeech(params: Bundle?) {
    }

    override fun onBeginningOfSpeech() {
    }

    override fun onRmsChanged(rmsdB: Float) {
    }

    override fun onBufferReceived(buffer: ByteArray?) {
    }

    override fun onEndOfSpeech() {
    }

    override fun onError(error: Int) {
        owner.listener?.get()?.onError(owner, error)
    }

    override fun onResults(results: Bundle?) {

        val words = mutableListOf<String>()
        val scores = mutableListOf<Float>()
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.toList()?.let {
            words.addAll(it)
        }

        results?.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)?.toList()?.let {
            scores.addAll(it)
        }

        // zip stops at the shorter list, so words without a score are left out of this log line.
        SdkLogger.log(LogType.d, "SpeechAlgorithm", "onResults ${words.zip(scores).joinToString { "${it.first} - ${it.second}" }}")

        // Filter out the words below the confidence threshold; a missing score counts as 0
        val filteredWords = mutableListOf<String>()
        words.forEachIndexed { index, s ->
            val score = scores.getOrNull(index) ?: 0f
            // Keeps scores of at least 0.6 and exactly 0. Example: words a, b, c with scores 0.9,
            // 0.3 keep a and c.
            if (score >= 0.6f || score == 0f) {
                filteredWords.add(s)
            }
        }
        val speechResults = filteredWords.toList()
        // Delivered even when the list is empty.
        owner.listener?.get()?.onDetected(owner, speechResults)
    }

    override fun onPartialResults(partialResults: Bundle?) {
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
    }

}
