/*
 * Checks that the other-apps and contacts grid adapters each bind a cell showing its item's title
 * and pass a tapped item to their listener. Each adapter is placed in a two-column RecyclerView
 * that is made the host's content view, and the rows it lays out are read back. The helpers search
 * those rows for TextViews, compare their text and touch one. Both grids share one host activity
 * in a single test, and the second setContentView replaces the first list.
 */
package com.renvolia.templateapp.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.contacts.Contact
import com.renvolia.templateapp.start.AppHostTestRunner
import com.renvolia.templateapp.start.UserView
import com.renvolia.templateapp.view.TestHostActivity
import contacts.ContactsAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import otherapps.OtherAppsAdapter

/**
 * The other-apps and contacts grids in an app activity: each cell's view model comes from the app's
 * component with its style and strings set, the cell names its item and a tap reaches the screen.
 */
@RunWith(AppHostTestRunner::class)
class GridCellAdaptersTest {

    /**
     * Walks the tree depth first, adding v itself before its children, and collects every view of
     * type cls into the one shared out list. A TextView inside a TextView's parent group is
     * therefore found in layout order.
     */
    private fun <T : View> views(v: View, cls: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
        if (cls.isInstance(v)) out += cls.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), cls, out)
        return out
    }

    /**
     * Only rows the RecyclerView has attached as children after the frame are returned, so an
     * adapter whose items are not laid out yields an empty list and the index lookups below would
     * throw.
     */
    private fun shownRows(host: TestHostActivity, adapter: RecyclerView.Adapter<*>): List<View> {
        // Two columns match how the screens lay these grids out; in the contacts grid, call and
        // email share the first line as cells 0 and 1.
        val list = RecyclerView(host).apply { layoutManager = GridLayoutManager(host, 2); this.adapter = adapter }
        host.setContentView(list)
        UserView.frame()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Blank TextViews are dropped, so a cell with an empty subtitle still yields exactly its one
     * title.
     */
    private fun title(row: View) = views(row, TextView::class.java).map { it.text.toString() }.filter { it.isNotEmpty() }

    /** A user's tap on the cell's title, where it shows. */
    private fun tap(row: View, title: String) = UserView.touch(views(row, TextView::class.java).first { it.text.toString() == title })

    @Test
    fun otherAppAndContactCellsNameTheirItemAndATapReachesTheScreen() {
        val host = Robolectric.buildActivity(TestHostActivity::class.java).setup().get()

        val app = Startup.Station.App().apply { title = "Sister App"; androidPackageId = "com.example.sister" }
        val apps = mutableListOf<Startup.Station.App>()
        // The listener only records what it receives, so the later assertion shows that exactly
        // one selection arrived, carrying the same App object.
        val appRows = shownRows(host, OtherAppsAdapter(host, host, listOf(app), object : OtherAppsAdapter.AppSelectedListener {
            override fun onAppSelected(app: Startup.Station.App) { apps.add(app) }
        }))
        // One string only: the cell shows the app's title and no other non-empty text.
        assertEquals(listOf("Sister App"), title(appRows[0]))
        tap(appRows[0], "Sister App")
        assertEquals(listOf(app), apps)

        val call = Contact(Contact.ContactType.CALL, DrawableIds.aim_button_phone, "Call the studio")
        val email = Contact(Contact.ContactType.EMAIL, DrawableIds.aim_button_email, "Email the studio")
        val contacts = mutableListOf<Contact>()
        val contactRows = shownRows(host, ContactsAdapter(host, host, listOf(call, email), object : ContactsAdapter.ContactSelectionListener {
            override fun onContactSelected(item: Contact) { contacts.add(item) }
        }))
        // Row 1 is the second bound item, so the email cell shows its own label and not the call
        // label bound at row 0.
        assertEquals(listOf("Email the studio"), title(contactRows[1]))
        tap(contactRows[1], "Email the studio")
        assertEquals(listOf(email), contacts)
    }
}
