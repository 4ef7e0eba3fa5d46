/*
 * Tests the list adapter without a screen. Each item wraps a feed item with a guid and title plus
 * a shared feed and feature, and a recording Listener stands in for the screen that opens selected
 * videos. The first test checks that cleanUp stops selections from reaching the listener. The
 * second watches the adapter's change notifications to see how updateList turns an old list into a
 * new one.
 */
package youtube.list

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import app.resources2.YouTubeFeedItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YouTubeListAdapterTest {

    private val feature = Startup.Station.Feature().apply { id = "yt" }
    private val feed = Startup.Station.Feed().apply { id = "uploads" }

    /**
     * Only guid and title are set. The second test treats guid as an item's identity and title as
     * its content.
     */
    private fun video(guid: String, title: String) =
        YouTubeItem(YouTubeFeedItem().apply { this.guid = guid; this.title = title }, feed, feature)

    private class Listener : YouTubeListAdapter.YouTubeItemListener {
        val opened = mutableListOf<YouTubeItem>()
        override fun onYouTubeItemSelected(item: YouTubeItem) { opened += item }
    }

    private fun adapter(items: List<YouTubeItem>, listener: Listener) = YouTubeListAdapter(
        RuntimeEnvironment.getApplication(), null, Startup.LayoutType.THEME_ONE, items, feature, listener
    )

    @Test
    fun aSelectedVideoOpensForTheScreenUntilTheListIsCleanedUp() {
        val first = video("a", "Live session")
        val listener = Listener()
        val adapter = adapter(listOf(first, video("b", "Interview")), listener)

        // The first selection reaches the listener. After cleanUp the same call does not, so
        // opened holds one item.
        adapter.onYouTubeItemSelected(first)
        adapter.cleanUp()
        adapter.onYouTubeItemSelected(first)

        assertEquals(listOf(first), listener.opened)
    }

    @Test
    fun anUpdateMatchesVideosByGuidSoOnlyNewOnesAreInsertedAndRetitledOnesAreNotRebound() {
        val adapter = adapter(listOf(video("a", "Live session"), video("b", "Interview")), Listener())
        val events = mutableListOf<String>()
        // Records each notification as its kind, start and count. Overriding the payload form of
        // onItemRangeChanged catches changes whether or not a payload is sent.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "insert $positionStart+$itemCount" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { events += "change $positionStart+$itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "remove $positionStart+$itemCount" }
        })

        // a keeps its guid but gets a new title, c is new at index 1, and b moves from index 1 to
        // 2. Only c's insertion at 1 is reported, with no change for a.
        adapter.updateList(listOf(video("a", "Live session (edited)"), video("c", "Acoustic"), video("b", "Interview")))

        assertEquals(3, adapter.itemCount)
        assertEquals(listOf("insert 1+1"), events)
    }
}
