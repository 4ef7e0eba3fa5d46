/*
 * Runs a stream test that plays each service of a StreamTestConfig in turn on the shared
 * PlayerController and writes the outcome of each service to CSV reports. startNewTest stops the
 * player, registers an inner PlayerEventListener and plays index 0. From then on, player events
 * drive onServiceFinished, which stores a StreamTestResult for the current service and plays the
 * next index. When advanceToService finds no service at that index, it runs its completion
 * callback. handleTestComplete then unregisters the listener, stops playback, builds the CSV files
 * on an IO coroutine and hands their Uris to a Main-thread block. sendReport turns those file Uris
 * into FileProvider Uris and shares them along with the app log files.
 */
package com.renvolia.framework.debug.stetho.streamtest

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.net.toUri
import app.log.AppLogger
import logging.Logger
import app.share2.ShareSender
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.debug.Debug
import java.io.BufferedWriter
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Writer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import player.core.MediaService
import player.core.PlayerEventListener as PlayerEventObserver
import player.core.StreamingSource

class StreamTestHelper(val player: PlayerController) {

    /**
     * Copy-on-write, so listeners can be added or removed while another thread iterates them; each
     * iteration sees a snapshot.
     */
    private val mutableListeners = CopyOnWriteArrayList<TestListener>()
    val listeners: MutableList<TestListener> get() = mutableListeners

    /**
     * Declared as HashMap but backed by LinkedHashMap, so report rows follow the order in which
     * services first finished; a service recorded twice gets its value overwritten but keeps its
     * first position.
     */
    internal val results: HashMap<MediaService, StreamTestResult> = LinkedHashMap()

    inner class PlayerEventListener(
        val testConfig: StreamTestConfig,
        val player: PlayerController
    ) :
        PlayerEventObserver {

        // Position in testConfig.services of the service being played; it starts at 0 and is
        // incremented before each advance, so it names the next service to play.
        var idx = 0
        override fun playerEventReceived(evt: AIMPlayerEvent) {
            Logger.d(this@StreamTestHelper, "playerEventReceived :- $evt")
            if (evt.event == AIMPlayerEvent.PlayerEvent.PLAYBACK) {
                if (evt.playbackState == AIMPlayerEvent.PlaybackState.PLAYING) {
                    // On reaching PLAYING, the work is handed to a closure on an IO coroutine
                    // instead of being done inside the event callback.
                    CoroutineScope(Dispatchers.IO).launch(
                        block = StreamTestHelperPlayerEventListenerPlayerEventReceivedClosure(
                            this@StreamTestHelper,
                            this@PlayerEventListener
                        )
                    )
                }

            } else if (evt.event == AIMPlayerEvent.PlayerEvent.TERMINAL_ERROR) {
                // A terminal error records the current service as failed, with the event's
                // error_message, which may be null, and moves idx on by one; e.g. an error while
                // idx is 0 records service 0 and starts service 1.
                onServiceFinished(
                    ++idx,
                    testConfig,
                    false,
                    evt.data?.getString("error_message"),
                    StreamTestHelperPlayerEventListenerPlayerEventReceivedClosure2(
                        this@StreamTestHelper,
                        this@PlayerEventListener
                    )
                )
            }
        }
    }

    /**
     * Ends a test run; the report is built off the main thread, and its Uris, possibly an empty
     * list, are passed with results to a block on Main.
     */
    internal fun handleTestComplete(
        testConfig: StreamTestConfig,
        listener: PlayerEventObserver,
        results: HashMap<MediaService, StreamTestResult>
    ) {
        Logger.i(this, "Testing has completed for ${testConfig.testName}")

        // The listener is removed before stop(), so from here on no event reaches
        // PlayerEventListener and advances idx.
        player.removePlayerEventListener(listener)
        player.stop()

        CoroutineScope(Dispatchers.IO).launch {
            val uris = buildReportFiles(
                results,
                "${testConfig.testName}_report"
            )
            CoroutineScope(Dispatchers.Main).launch(
                block = StreamTestHelperHandleTestCompleteClosure1x1(
                    testConfig,
                    this@StreamTestHelper,
                    uris,
                    results
                )
            )
        }

    }


    /**
     * Must run while the service being judged is still player.currentService: the result is stored
     * first, and only then does advanceToService start the service at index. If currentService is
     * null, nothing is recorded but the test still advances.
     */
    internal fun onServiceFinished(
        index: Int,
        testConfig: StreamTestConfig,
        success: Boolean,
        errorMessage: String? = null,
        onDone: () -> Unit
    ) {
        Logger.i(this, "Service finished streaming, success : $success")
        player.currentService?.let {
            results[it] = StreamTestResult(success, errorMessage)
        }
        advanceToService(index, testConfig, onDone)
    }

    /**
     * Tries to play the service at [index].
     */
    private fun playServiceAt(index: Int, liveServices: List<MediaService>): Boolean {
        // An index equal to or past the size means every service has been tried; e.g. with three
        // services, index 3 returns false.
        if (index < liveServices.size) {
            val service = liveServices[index]
            service.play()
            return true
        }
        return false // we've advanced too far, a service doesn't exist
    }

    /**
     * Advances to the next service.
     *
     * If there is no service at [index], calls [onDone].
     */
    private fun advanceToService(
        index: Int,
        testConfig: StreamTestConfig,
        onDone: () -> Unit
    ) {
        // With an empty services list, index 0 already fails, so onDone runs at once without any
        // playback.
        val success = playServiceAt(index, testConfig.services)
        if (success) return
        onDone()
    }

    /**
     * Expects file-scheme Uris such as those from buildReportFiles, because toFile throws for any
     * other scheme; does nothing when Debug.appContext is null.
     */
    internal fun sendReport(uriList: List<Uri>) {
        Logger.i(this, "Sending report...")
        Debug.appContext?.let {
            val fileUriList = arrayListOf<Uri>()

            // Convert the uris back into FileProvider Uris
            for (uri in uriList) {
                // The authority is the package name plus .debug.InitProvider, and FileProvider
                // only maps files that lie under a path configured for that authority.
                val fileUri = FileProvider.getUriForFile(
                    it,
                    it.packageName + ".debug.InitProvider",
                    uri.toFile()
                )
                fileUriList.add(fileUri)
            }
            ShareSender(
                recipients = Debug.config.debugEmailRecipients,
                subject = "Stream Test Report ${it.packageName}",
                message = "",
                files = arrayListOf<Uri>().apply {
                    addAll(fileUriList)
                    // AppLogger's log files are attached after the CSV reports.
                    addAll(AppLogger.getLogFileUris())
                }
            ).send(it)
        }
    }

    /**
     * Builds up to two CSV files, overview first and detailed second; a table whose write fails is
     * left out, and a null app context gives an empty list.
     */
    private fun buildReportFiles(
        results: HashMap<MediaService, StreamTestResult>,
        filename: String
    ): List<Uri> {

        Debug.appContext?.let {
            val resultList = arrayListOf<Uri>()

            // the results overview table
            val overviewFilename = "${filename}_overview"
            val cols = listOf("Service Name", "Success")
            val rows = arrayListOf<List<String>>()
            // One row per recorded service, in results order; a missing title is written as an
            // empty string.
            results.forEach { entry ->
                val row = arrayListOf<String>()
                val name = entry.key.title ?: ""
                row.add(name)
                row.add(entry.value.success.toString())
                row.add(entry.value.errorMessage ?: "")
                rows.add(row)
            }

            writeTableToCsv(
                it,
                overviewFilename,
                cols,
                rows
            )?.let { resultList.add(it) }

            // the detailed url response table
            val detailedFilename = "${filename}_detailed"
            val cols2 = listOf(
                "Service Name",
                "HQ/LQ",
                "URL",
                "Mime-Type",
                "Error",
                "Error Message"
            )
            val rows2 = arrayListOf<List<String>>()
            results.forEach { entry ->


                val name = entry.key.title ?: ""
                // Each IP source adds three rows: a title row holding only the service name, then
                // an HQ row and an LQ row. For example, two services with one IP source each give
                // six data rows. A service with no IP sources adds none.
                entry.key.sources[SourceType.IP]?.forEach { src ->

                    // Title row
                    val row = arrayListOf<String>()
                    row.add(name)
                    row.add("")
                    row.add("")
                    row.add("")
                    row.add("")
                    row.add("")
                    rows2.add(row)


                    val row2 = arrayListOf<String>()
                    row2.add("")
                    row2.add("HQ")
                    // A source that isn't a StreamingSource has no HQ or LQ stream, so its four
                    // detail cells stay blank and the row keeps six cells.
                    if (src is StreamingSource) {
                        row2.add(src.hqStream?.mediaUrl ?: "")
                        row2.add(src.hqStream?.mimeType ?: "")
                        // The Error cell holds true only for a stream that has failed; otherwise,
                        // including when the stream is missing, it is blank.
                        row2.add(if (src.hqStream?.hasFailed() == true) "true" else "")
                        row2.add(src.hqStream?.errorMessage ?: "")
                    }else{
                        row2.add("")
                        row2.add("")
                        row2.add("")
                        row2.add("")
                    }
                    rows2.add(row2)

                    val rowLQ = arrayListOf<String>()
                    rowLQ.add("")
                    rowLQ.add("LQ")
                    if (src is StreamingSource) {
                        rowLQ.add(src.lqStream?.mediaUrl ?: "")
                        rowLQ.add(src.lqStream?.mimeType ?: "")
                        rowLQ.add(if (src.lqStream?.hasFailed() == true) "true" else "")
                        rowLQ.add(src.lqStream?.errorMessage ?: "")
                    }else{
                        rowLQ.add("")
                        rowLQ.add("")
                        rowLQ.add("")
                        rowLQ.add("")
                    }
                    rows2.add(rowLQ)
                }
            }
            val uri2 = writeTableToCsv(
                it,
                detailedFilename,
                cols2,
                rows2
            )
            uri2?.let { resultList.add(it) }

            return resultList
        }
        return emptyList()
    }

    /**
     * Writes a list of results to a csv.
     *
     * Returns a [Uri] of the file if written successfully, otherwise null
     */
    private fun writeTableToCsv(
        context: Context,
        filename: String,
        columns: List<String>,
        rows: List<List<String>>
    ): Uri? {
        Logger.i(this, "writeTableToCSV $filename ...")
        try {
            // A null cacheDir skips the write and the method returns null.
            context.cacheDir?.toUri()?.let {

                val out = Uri.withAppendedPath(it, "$filename.csv")
                // Any file left by an earlier run under the same name is deleted, so the new table
                // replaces it.
                if (out.toFile().exists()) out.toFile().delete()

                (context.contentResolver.openOutputStream(out)
                    ?: throw IOException("Output stream can't be null")).run {

                    val writer: Writer = BufferedWriter(OutputStreamWriter(this))

                    // write the columns
                    writer.write(columns.joinToString(", "))
                    writer.write("\n")

                    // write the data
                    rows.forEach { row ->
                        writer.write(row.joinToString(", "))
                        writer.write("\n")
                    }

                    // Closing the writer first pushes its buffered text into the underlying
                    // stream.
                    writer.close()
                    flush()
                    close()
                }

                return out
            }
        } catch (e: Exception) {
            // Any failure, including a null output stream, is logged and ends in a null return.
            Logger.e(this, e)
        }
        return null
    }

    interface TestListener {
        fun onTestComplete(results: HashMap<MediaService, StreamTestResult>)
    }

    fun addListener(listener: TestListener) {
        // A listener that is already registered is not added a second time.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    fun removeListener(listener: TestListener) {
        listeners.remove(listener)
    }

    /**
     * Starts a new test
     */
    fun startNewTest(testConfig: StreamTestConfig) {
        // Each test gets a fresh listener, so idx starts again at 0.
        val playerEventListener = PlayerEventListener(testConfig, player)
        // Stopping, registering and the first play all happen on Main in this order, so events
        // from the first service reach the new listener.
        CoroutineScope(Dispatchers.Main).launch {
            player.stop()
            player.addPlayerEventListener(playerEventListener)
            advanceToService(
                0,
                testConfig,
                StreamTestHelperStartNewTestClosure1x1(this@StreamTestHelper, testConfig, playerEventListener)
            )
        }
    }
}
