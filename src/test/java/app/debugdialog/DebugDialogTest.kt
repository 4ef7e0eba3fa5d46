/*
 * Opens the debug menu on a test host activity, finds the dialog fragment by its tag, and searches
 * the dialog window's view tree for rows by exact text. It then touches the login row and checks
 * the login page in the same window. views collects matching views depth-first, each parent before
 * its children, and text returns the first TextView whose text equals the string, throwing if
 * there is none.
 */
package app.debugdialog

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.renvolia.framework.debug.Debug
import com.renvolia.templateapp.start.AppHostTestRunner
import com.renvolia.templateapp.start.UserView
import com.renvolia.templateapp.view.TestHostActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The debug menu opens on its home page; its login row opens the login page in the same dialog. */
@RunWith(AppHostTestRunner::class)
class DebugDialogTest {

    private fun <T : View> views(v: View, cls: Class<T>): List<T> =
        listOfNotNull(v.takeIf { cls.isInstance(it) }?.let(cls::cast)) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), cls) } } ?: emptyList())

    private fun text(window: View, text: String) = views(window, TextView::class.java).first { it.text.toString() == text }

    @Test
    fun theMenuShowsItsRowsAndLogInOpensThePasscodePage() {
        val host = Robolectric.buildActivity(TestHostActivity::class.java).setup().get()
        Debug.showDebugMenu(host)
        UserView.frame()
        // The search starts from the dialog window's decor view because the menu is drawn in a
        // window separate from the activity's.
        val window = (host.supportFragmentManager.findFragmentByTag("debug_dialog") as DebugDialogFragment).requireDialog().window!!.decorView
        for (row in listOf("Debug", "Send bug report", "Send screenshot")) UserView.assertSeen(text(window, row), row)

        UserView.touch(text(window, "Log in"))
        UserView.frame()
        UserView.assertSeen(text(window, "Debug login"), "the login page's title")
        // single() also requires the login page to contain exactly one EditText.
        UserView.assertSeen(views(window, EditText::class.java).single(), "the passcode field")
    }
}
