/*
 * Exercises three generated data bindings directly. Each binding is built over an inflated layout,
 * given its variables through setters, and applied with executePendingBindings, which must run
 * before any view is read. Each test then shows the root in an activity window and uses UserView
 * to lay out a frame and deliver touches, so clicks pass through real hit-testing. The
 * settings-row test also rebinds one variable and checks that the earlier click listener still
 * fires.
 */
package app.databinding

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModel
import app.theme.PrimaryColor
import app.tv.binding.NowPlayingBindingImpl
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.viewmodel.fragment.settings.PushNotificationTokenActionFragmentVM
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.framework.mvvvm.view.AimTextView
import com.renvolia.templateapp.start.UserView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Bindings inflate their processed layouts and push their variables onto the views.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {

    /**
     * This is a getter, so each use asks the current application for an inflater.
     */
    private val inflater get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    /** Shows [root] as a window's page, laid out by the window at a phone's size. */
    private fun shown(root: View) {
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(root)
        UserView.frame()
    }

    @Test
    fun settingsRowBindsTitleStyleAndClick() {
        // Null is passed as the binding component for this binding.
        val binding = SettingsLinkItemBinding(null, inflater.inflate(LayoutIds.setting_link_row, null))
        var clicks = 0
        binding.setTitle("Privacy")
        binding.setStyle(Styles.StyleDefault())
        binding.setOnClickListener { clicks++ }
        binding.executePendingBindings()

        assertEquals("Privacy", binding.txtVwTitle.text.toString())
        // The default style is expected to colour the title black.
        assertEquals(Color.BLACK, binding.txtVwTitle.currentTextColor)
        // A touch on the title reaches the row's wrapper.
        shown(binding.root)
        UserView.touch(binding.txtVwTitle)
        assertEquals(1, clicks)

        // Only the changed variable is rebound: a new title keeps the listener.
        binding.setTitle("Terms")
        binding.executePendingBindings()
        assertEquals("Terms", binding.txtVwTitle.text.toString())
        // A frame is laid out again after rebinding so the second touch hits the views' current
        // bounds.
        UserView.frame()
        UserView.touch(binding.txtVwTitle)
        assertEquals(2, clicks)
    }

    @Test
    fun tvNowPlayingBindsTitlesAndLoadsTheErrorArtForAMissingUrl() {
        // The TV layout is inflated from the framework's own resource ids, and its Impl class is
        // built directly with no component.
        val root = inflater.inflate(com.renvolia.framework.tv.ResourceIds.tv_now_playing_view, null)
        val binding = NowPlayingBindingImpl(null, root)
        binding.setTitle("Morning Show")
        binding.setSubtitle("with Sam")
        // A null image url combined with an error resource is the case under test: the image view
        // must still end up holding a drawable.
        binding.setImageUrl(null)
        binding.setImageErrorRes(com.renvolia.templateapp.DrawableIds.aim_noentries_rss)
        binding.executePendingBindings()

        // Only direct children of the root are scanned, and the texts must appear in order, title
        // before subtitle.
        val texts = (0 until (root as android.view.ViewGroup).childCount).map { root.getChildAt(it) }
            .filterIsInstance<AimTextView>().map { it.text.toString() }
        assertEquals(listOf("Morning Show", "with Sam"), texts)
        // Child 0 of the root is taken as the artwork image view.
        val art = root.getChildAt(0) as android.widget.ImageView
        assertTrue("no url shows the error resource", art.drawable != null)
    }

    @Test
    fun pushTokenDialogBindsItsViewModelAndCopiesTheTokenOnClick() {
        val copied = mutableListOf<String>()
        val vm = PushNotificationTokenActionFragmentVM().apply {
            // Only the two strings this layout reads are set, with the header text and the copy
            // button's description.
            strings = Languages.Language.Strings().apply { fcm_token = "Push token"; accessibility_copy = "Copy" }
            primaryColor = PrimaryColor("#FF0000")
            // The view records every token passed to copyToken so the click can be verified, while
            // bindData and close do nothing.
            view = object : PushNotificationTokenActionFragmentVM.PushNotificationTokenActionView {
                override fun bindData(viewModel: ViewModel) {}
                override fun copyToken(token: String) { copied += token }
                override fun close() {}
            }
            // init runs last, after strings, colour and view are already in place.
            init("token-123")
        }
        // An empty DataBindingComponent is passed here, whereas the settings row receives null.
        val binding = FragmentPushNotificationTokenActionBinding(object : androidx.databinding.DataBindingComponent {},
            inflater.inflate(LayoutIds.fragment_push_notification_token_action, null))
        binding.setViewModel(vm)
        binding.executePendingBindings()

        assertEquals("Push token", binding.tokenHeader.text.toString())
        assertEquals("token-123", binding.tokenText.text.toString())
        assertEquals("Copy", binding.copyButton.contentDescription)
        // At a phone's size the header, the token and its copy button are seen; a touch on the
        // button goes through the generated click listener to the view model.
        shown(binding.root)
        // Each view's own text, in quotes, serves as its label in the visibility check.
        listOf(binding.tokenHeader, binding.tokenText).forEach { UserView.assertSeen(it, "\"${it.text}\"") }
        UserView.touch(binding.copyButton)
        // Exactly one copy is expected, carrying the token given to init.
        assertEquals(listOf("token-123"), copied)
    }
}
