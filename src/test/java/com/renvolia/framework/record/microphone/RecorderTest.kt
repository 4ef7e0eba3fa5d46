/*
 * Records a real microphone message through the Recorder singleton and checks the events a
 * listener receives in order. It also checks the content URI the recorder stores on the request's
 * content and which file that URI resolves to. A second test opens a URI whose path climbs out of
 * the data directory and expects the provider to refuse it. setUp initialises Recorder before
 * adding the listener, and tearDown clears it down.
 */
package com.renvolia.framework.record.microphone

import android.Manifest
import android.app.Application
import android.net.Uri
import android.os.Looper
import app.microphone.MicrophoneRecordListener
import app.microphone.MicrophoneRecordingContent
import app.microphone.MicrophoneRecordingRequest
import app.permission.AIMPermissionsRationalText
import com.renvolia.framework.base.record.microphone.AIMMicrophoneRecordEvent
import com.renvolia.framework.base.record.microphone.AIMMicrophoneRecordEvent.MicrophoneEventType
import com.renvolia.framework.player.DefaultService
import java.io.File
import java.io.FileNotFoundException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The recorder records a message for the request's duration into the cache directory and offers
 * the file through RecordedFileProvider, which serves nothing outside the app's data directory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecorderTest {

    /**
     * Recording content that is also a DefaultService; startRecording fills recordedFileUri.
     */
    class Message : DefaultService(theId = "message", theTitle = "Message"), MicrophoneRecordingContent {
        override var recordedFileUri: Uri? = null
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Event types in the order they arrive, so first and last can be checked.
     */
    private val events = mutableListOf<MicrophoneEventType>()
    private val listener = object : MicrophoneRecordListener {
        override fun microphoneRecordingEventReceived(event: AIMMicrophoneRecordEvent) { events += event.event }
    }

    /**
     * Recorder is initialised before the listener is added.
     */
    @Before
    fun setUp() {
        Recorder.init(app)
        Recorder.addRecordListener(listener)
    }

    @After
    fun tearDown() = Recorder.clearDown()

    /**
     * Polls for up to 5000 ms, idling the main looper every 20 ms; it returns without failing when
     * time runs out.
     */
    private fun waitFor(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun `a message is recorded for its duration and offered through the provider`() {
        // RECORD_AUDIO is granted up front, so the empty rationale text is never shown.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val message = Message()
        // A 300 ms recording with 100 ms progress updates leaves room for several
        // RECORDING_PROGRESS events before it stops.
        Recorder.startRecording(
            MicrophoneRecordingRequest(
                outPutFileName = "message.3gp",
                content = message,
                permissionRationalText = AIMPermissionsRationalText("", "", ""),
                durationMs = 300,
                progressUpdateInterval = 100
            )
        )
        // RECORDING_STARTED is already present when startRecording returns, and nothing comes
        // before it.
        assertEquals(MicrophoneEventType.RECORDING_STARTED, events.first())
        val uri = message.recordedFileUri!!
        assertEquals("com.renvolia.templateapp.record.microphone.RecordedFileProvider", uri.authority)

        // Waits past the 300 ms duration for the recorder to stop by itself.
        waitFor { MicrophoneEventType.RECORDING_STOPPED in events }
        assertTrue(MicrophoneEventType.RECORDING_PROGRESS in events)
        assertEquals(MicrophoneEventType.RECORDING_STOPPED, events.last())

        // The provider resolves the uri path against the app's data directory: it names the file
        // the recorder was told to write in the cache directory.
        assertEquals(
            File(app.cacheDir, "message.3gp").canonicalFile,
            File(app.applicationInfo.dataDir, uri.path!!).canonicalFile
        )
    }

    /**
     * The test passes only if opening the stream throws FileNotFoundException.
     */
    @Test(expected = FileNotFoundException::class)
    fun `the provider serves nothing outside the data directory`() {
        // The ".." segments would lead out of the data directory if the path were resolved as
        // written.
        app.contentResolver.openInputStream(
            Uri.parse("content://com.renvolia.templateapp.record.microphone.RecordedFileProvider/cache/../../../../etc/hosts")
        )
    }
}
