/*
 * Drives the social feed adapter through its callbacks directly, with no views, using a recording
 * listener. It checks that selecting an item reaches the listener, and that the share option
 * builds an action sheet with the item's name and text and a single share action whose execute
 * calls back with that item. It also checks that cleanUp clears the listener, so both later
 * selections and an action built earlier go nowhere. Finally it checks that updateList swaps in
 * the new items and reports them as an insertion.
 */
package com.renvolia.templateapp.view.adapter.social

import action.model.ActionItem
import action.model.ImageTitleInfo
import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.view.view.OptionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocialItemsAdapterTest {

    /**
     * Records each callback. sheet keeps only the most recent sheet request, which the tests read
     * right after one option is chosen.
     */
    private class Listener : SocialItemsAdapter.SocialItemActionListener {
        val selected = mutableListOf<SocialItem>()
        val shared = mutableListOf<SocialItem>()
        var sheet: Pair<ImageTitleInfo?, List<ActionItem>>? = null
        override fun onSocialItemSelected(item: SocialItem) { selected += item }
        override fun shareSocialItem(item: SocialItem) { shared += item }
        override fun displayBottomActionSheet(info: ImageTitleInfo, actions: List<ActionItem>) { sheet = info to actions }
    }

    /**
     * Each item gets a distinct image URL built from its id; no test here loads it.
     */
    private fun item(id: String, name: String, text: String) = SocialItem().apply {
        this.id = id; fromName = name; this.text = text; imageUrl = "http://localhost/$id.jpg"
    }

    /**
     * Only the share title is set, and the sheet's single action must carry this exact text.
     */
    private val strings = Languages.Language.Strings().apply { options_menu_share = "Share" }

    /**
     * A fresh adapter on the Robolectric application context, holding the given list and listener.
     */
    private fun adapter(items: List<SocialItem>, listener: Listener) =
        SocialItemsAdapter(RuntimeEnvironment.getApplication(), strings, null, items, listener)

    @Test
    fun aTappedRowOpensItsItemAndItsOptionsOfferOneShareOfThatItem() {
        val first = item("1", "Radio", "Morning show")
        val listener = Listener()
        val adapter = adapter(listOf(first, item("2", "Radio", "Evening")), listener)

        // Called as a row's click handler would call it, so no view binding is involved.
        adapter.onItemSelected(first)
        assertEquals(listOf(first), listener.selected)

        adapter.onOptionSelected(OptionType.SHARE, first)
        // The sheet header pairs fromName as title with text as subtitle: "Radio" and "Morning
        // show" here.
        val (info, actions) = listener.sheet!!
        assertEquals("Radio", info!!.title)
        assertEquals("Morning show", info.subTitle)
        assertEquals(1, actions.size)
        assertEquals("Share", actions[0].actionTitle)
        // Executing the action must call shareSocialItem with the item the options were opened
        // for.
        actions[0].execute()
        assertEquals(listOf(first), listener.shared)
    }

    @Test
    fun afterCleanUpTheRowsAndAnEarlierShareActionReachNobody() {
        val first = item("1", "Radio", "Morning show")
        val listener = Listener()
        val adapter = adapter(listOf(first), listener)
        // The share action is captured before cleanUp so the test can run it afterwards.
        adapter.onOptionSelected(OptionType.SHARE, first)
        val share = listener.sheet!!.second[0]

        adapter.cleanUp()
        adapter.onItemSelected(first)
        // Running the earlier action after cleanUp must not reach the listener it was built with.
        share.execute()

        assertEquals(emptyList<SocialItem>(), listener.selected)
        assertEquals(emptyList<SocialItem>(), listener.shared)
        // cleanUp leaves the adapter's listener field null, and that explains why both calls above
        // were dropped.
        assertNull(adapter.listener)
    }

    @Test
    fun anUpdatedListReplacesTheRowsAndNotifiesOnlyTheChange() {
        val a = item("1", "Radio", "A")
        val b = item("2", "Radio", "B")
        val adapter = adapter(listOf(a), Listener())
        val inserted = mutableListOf<Pair<Int, Int>>()
        // Only insertions are recorded, so a full data-set refresh would leave the list empty and
        // fail the assertion below.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })

        // Going from [a] to [a, b] keeps a in place and adds b at the end.
        adapter.updateList(listOf(a, b))

        assertEquals(2, adapter.itemCount)
        assertSame(b, adapter.socialItems[1])
        // One insertion at position 1 for one item, namely b added after a, and no other range.
        assertEquals(listOf(1 to 1), inserted)
    }
}
