/*
 * Open base type for recorder settings; the empty companion allows extension functions.
 */
package app.microphone

open class MicrophoneRecorderConfig {
    companion object
}
