/*
 * Drives two view models against test doubles. PlayerControlsViewModel runs against the global
 * Player, configured with a recording stream engine, and DownloadViewModel runs against an
 * in-memory download manager. The player test puts a Wi-Fi network on the shadow connectivity
 * manager and settles the main looper after each action, waiting on conditions it polls. The
 * download test moves one item through requested, cancelled and downloaded by changing the
 * manager's sets, which decide the branch downloadOrDelete takes. Player is shared global state,
 * so it is cleared after every test.
 */
package app.download2

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.Observer
import app.cast.CastRouteManager
import app.download.DownloadEventListener
import app.download.DownloadManager2
import app.download.DownloadRequest2
import app.download.Downloadable
import app.player3.NoOpPlayer
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.player.DefaultService
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.PlayerConfig
import com.renvolia.framework.player.StreamEngineDouble
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import player.core.MediaService
import java.io.Serializable

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerControlsViewModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Clearing the shared Player after each test stops its config and playback state from leaking
     * into the next test.
     */
    @After
    fun tearDown() = Player.clearDown()

    /**
     * This polls up to 200 times, idling the main looper and then sleeping 10 ms, so it waits
     * about 2 seconds at most. On timeout it returns silently and leaves the assertions that
     * follow to report the failure.
     */
    private fun settle(until: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    /**
     * Each episode has one offline source with a high and a low quality stream, and the test
     * expects the high quality url to be the one played.
     */
    private fun episode(id: String) = DefaultService(theId = id, theTitle = "Episode $id", theDuration = 60_000L).apply {
        addSource(
            DefaultService.OfflineSource(
                theHqStream = DefaultService.OfflineSource.OfflineMediaStream("http://localhost/$id.mp3", "audio/mpeg"),
                theLqStream = DefaultService.OfflineSource.OfflineMediaStream("http://localhost/$id-lq.mp3", "audio/mpeg")
            )
        )
    }

    @Test
    fun playbackToggleStartsThePlaylistThenPauses_otherItemsShowStopped() {
        val engine = StreamEngineDouble()
        // The config must be set before init, and it routes IP streaming to the recording engine
        // with lifecycle management switched off.
        Player.config = PlayerConfig(
            playerProviderRouter = CastRouteManager(ipStreamingPlayerProvider = engine),
            lifecycleManager = null
        )
        Player.init(context)
        // The active network is marked as Wi-Fi before any playback is requested.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

        val one = episode("one")
        val two = episode("two")
        // Both view models share the same two-item playlist and the same Player but point at
        // different items. Only the one whose item is playing should show PLAYING and allow pause.
        val controls = PlayerControlsViewModel().apply { init(one, listOf(one, two), Player) }
        val other = PlayerControlsViewModel().apply { init(two, listOf(one, two), Player) }

        // From stopped, the first toggle starts playback of one, and the engine records exactly
        // its high quality url.
        controls.onPlaybackToggle()
        settle { controls.playerState.value == PlaybackState.PLAYING }
        assertEquals(listOf<String?>("http://localhost/one.mp3"), engine.played)
        assertEquals(PlaybackState.PLAYING, controls.playerState.value)
        assertEquals(true, controls.canPause.value)
        assertEquals(PlaybackState.STOPPED, other.playerState.value)
        assertEquals(false, other.canPause.value)

        // The second toggle pauses instead of restarting, so the count of played urls stays at 1.
        controls.onPlaybackToggle()
        settle { controls.playerState.value == PlaybackState.PAUSED }
        assertEquals(PlaybackState.PAUSED, Player.playbackState)
        assertEquals(1, engine.played.size)
    }

    @Test
    fun downloadOrDeleteStartsCancelsOrDeletesByTheManagersState() {
        val item = Item()
        val manager = Manager()
        // The starter records each request and also marks the item as requested in the manager, so
        // the next downloadOrDelete sees it as requested.
        val started = mutableListOf<DownloadRequest2>()
        val vm = DownloadViewModel()
        vm.setView(object : DownloadViewModel.DownloadStarter {
            override fun startDownload(request: DownloadRequest2) {
                started += request
                manager.requested += item
            }
        })
        vm.init("Downloading", service = item, player = NoOpPlayer(), downloadManager = manager)
        // An empty forever-observer keeps the requested LiveData active while the test reads it.
        // It is removed at the end.
        val observer = Observer<Boolean> {}
        vm.requested.observeForever(observer)

        // With nothing requested or downloaded the call starts a download, and the notification
        // text is the given prefix, a space and the item's title.
        vm.downloadOrDelete()
        assertEquals(1, started.size)
        assertSame(item, started[0].content)
        assertEquals("Downloading Item", started[0].notificationMessageText)
        assertEquals(true, vm.requested.value)
        assertTrue(manager.cancelled.isEmpty())

        // The item is now requested, so the call cancels the manager's request for it, and the
        // manager's cancel also clears requested.
        vm.downloadOrDelete()
        assertEquals(listOf(manager.requestFor), manager.cancelled)
        assertTrue(manager.deleted.isEmpty())

        // Once the item is marked downloaded the call deletes it, and no new download is started,
        // so started stays at 1.
        manager.downloaded += item
        vm.downloadOrDelete()
        assertEquals(1, manager.deleted.size)
        assertSame(item, manager.deleted[0].content)
        assertEquals(1, started.size)
        // The view model is expected to have registered at least one download listener with the
        // manager.
        assertFalse(manager.listeners.isEmpty())
        vm.requested.removeObserver(observer)
    }

    /**
     * Only the url and title carry values, and the uri setters ignore their input. equals is not
     * overridden, so set membership in Manager is decided by identity.
     */
    private class Item : Downloadable {
        override fun getDownloadFileUrl(): String? = "http://localhost/item.mp3"
        override fun getDownloadTitle(): String? = "Item"
        override fun getDownloadDescription(): String? = null
        override fun getDownloadImageUrl(): String? = null
        override fun getContentSpecificExtras(): HashMap<String, Serializable?>? = null
        override fun getDownloadFileUri(): Uri? = null
        override fun setDownloadFileUri(uri: Uri?) = Unit
        override fun getDownloadImageUri(): Uri? = null
        override fun setDownloadImageUri(uri: Uri?) = Unit
    }

    /** Holds which items are requested or downloaded, and records what the view model asks of it. */
    private class Manager : DownloadManager2 {
        /**
         * requested and downloaded answer isRequested and isContentDownloaded, while the other
         * lists only record calls.
         */
        val requested = mutableSetOf<Downloadable>()
        val downloaded = mutableSetOf<Downloadable>()
        val cancelled = mutableListOf<DownloadRequest2>()
        val deleted = mutableListOf<DownloadRequest2>()
        val listeners = mutableListOf<DownloadEventListener>()
        /**
         * The same request object is returned for any content, which lets the test compare
         * cancelled against it directly. Its content is a separate Item, not the one under test.
         */
        val requestFor = DownloadRequest2(content = Item())

        override val metadata: Map<String, AIMDownloadMetaDataType> = emptyMap()
        override fun addDownloadListener(listener: DownloadEventListener) { listeners += listener }
        override fun removeDownloadListener(listener: DownloadEventListener) { listeners -= listener }
        override fun isRequested(content: Downloadable) = content in requested
        override fun isContentDownloaded(content: Downloadable) = content in downloaded
        override fun getRequestForContent(content: Downloadable) = requestFor
        /**
         * A cancel also empties requested, so the item stops counting as requested afterwards.
         */
        override fun cancel(request: DownloadRequest2) { cancelled += request; requested.clear() }
        override fun deleteDownload(request: DownloadRequest2) { deleted += request }
        override fun getProgress(content: Downloadable): Float? = null
        override fun getMetadataIdFor(content: Downloadable) = ""
        override fun observeMetadata(metadata: Observer<Map<String, AIMDownloadMetaDataType>>) = Unit
        override fun stopObservingMetadata(metadata: Observer<Map<String, AIMDownloadMetaDataType>>) = Unit
        override fun startDownload() = Unit
        override fun startDownload(request: DownloadRequest2, activity: android.app.Activity) = Unit
        override fun cancel(id: Int) = Unit
        override fun cancelAll() = Unit
        override fun addToMetadata(metadata: List<Downloadable>) = Unit
        override fun applyContentUriAndThumbnail(downloadable: Downloadable) = Unit
        /**
         * This throws if it is ever called, so the tests expect it never to be asked.
         */
        override fun getMetadataFor(content: Downloadable): AIMDownloadMetaDataType = error("not asked")
        override fun metadataIdsMatch(serviceOne: MediaService, serviceTwo: MediaService) = false
        override fun getDiskSpaceUsedInBytes(content: Downloadable) = 0L
        override fun getTotalDiskSpaceUsedInBytes() = 0L
        override fun clearDown() = Unit
    }
}
