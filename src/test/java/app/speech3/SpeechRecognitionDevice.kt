/*
 * Makes Robolectric's package manager report a recognition service and lets the SDK's beep sound
 * play. The platform looks for a component with an intent filter for
 * RecognitionService.SERVICE_INTERFACE when it resolves a recognizer, so one is registered here.
 * ShadowMediaPlayer fails on data sources it has no media info for, so the beep's raw resource URI
 * gets an entry: 150 ms long, prepared with no delay.
 */
package app.speech3

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.speech.RecognitionService
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * A device with a speech recognition service installed. The notification stream is muted
 * (Robolectric's default), so listening starts with the SDK's beep: it is made playable.
 */
fun installSpeechRecognition(context: Context) {
    val service = ComponentName("recognizer", "recognizer.Service")
    shadowOf(context.packageManager).apply {
        addServiceIfNotPresent(service)
        addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
    }
    // The beep is looked up by name at run time, and its id builds the android.resource URI that
    // the player is given.
    val beep = context.resources.getIdentifier("beep_sound", "raw", context.packageName)
    ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource(context, Uri.parse("android.resource://${context.packageName}/$beep")),
        ShadowMediaPlayer.MediaInfo(150, 0)
    )
}
