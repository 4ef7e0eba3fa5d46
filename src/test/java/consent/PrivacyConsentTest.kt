/*
 * Drives the app start as a user would. AppStartup caches start-up data that requires privacy
 * consent, launches the intro page, and pumps until the start opens the notice. The notice is then
 * built from the intent the intro started. UserView checks that each visible text is on screen and
 * uncovered, and presses buttons by touch. outcome registers a completion callback and idles the
 * looper to learn whether consent ended and how. The tests then check the stored acceptance,
 * whether consent is still due at start, and which page the start opens next.
 */
package consent

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import app.resources3.ViewIds
import com.renvolia.framework.mvvvm.view.AIMWebView
import com.renvolia.framework.tv.view.activity.webview.AIMTVWebViewActivity
import com.renvolia.templateapp.consent.view.activity.privacypolicy.PrivacyPolicyActivity
import com.renvolia.templateapp.consent.view.fragment.privacypolicy.PrivacyPolicyFragment
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.model.startup.StartupHelper
import com.renvolia.templateapp.start.AppHostTestRunner
import com.renvolia.templateapp.start.AppStartup
import com.renvolia.templateapp.start.UserView
import com.renvolia.templateapp.view.activity.ScreenJobsTest
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import consent.databinding.PrivacyPolicyBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Consent at the start, for an app whose startup data asks for privacy consent and names no consent
 * vendor: leaving the intro page, the start-up flow has the default provider show the privacy notice;
 * the user's answer is stored and decides whether the flow goes on.
 */
@RunWith(AppHostTestRunner::class)
class PrivacyConsentTest {

    /**
     * What a test needs once the notice is up: the consent manager, the intro page for what the
     * start opens next, and the notice itself.
     */
    private class Started(val cmpRepo: consent2.ConsentManager, val intro: IntroActivity, val notice: PrivacyPolicyActivity)

    private fun noticeAtStart(): Started {
        /**
         * The data is cached before launch so the start reads start-up data that asks for consent.
         */
        AppStartup.cacheStartup { it.put("privacyConsentRequired", true) }
        val intro = AppStartup.launch()
        /**
         * A new StartupHelper's consent manager must report a configured solution that is still
         * due at start; otherwise no notice would be expected.
         */
        val cmpRepo = StartupHelper().cmpRepo
        assertTrue(cmpRepo.appHasCMPSolutionConfigured())
        assertTrue(cmpRepo.shouldHandleCMPAtStartup())

        // The notice is the first page the start opens.
        AppStartup.pumpUntil { shadowOf(intro).peekNextStartedActivity() != null }
        /**
         * nextStartedActivity removes the intent, so later checks on the intro see only what the
         * start opens afterwards.
         */
        val shown = shadowOf(intro).nextStartedActivity
        assertEquals(PrivacyPolicyActivity::class.java.name, shown.component!!.className)
        /**
         * The notice is built from the very intent the intro started, so it gets that intent's
         * extras.
         */
        val notice = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, shown).setup().get()
        reads(notice)
        return Started(cmpRepo, intro, notice)
    }

    /** The page reads as a whole: each of its texts (headings, links, buttons) on screen, uncovered. */
    private fun reads(page: PrivacyPolicyActivity) {
        UserView.frame()
        texts(page.window.decorView).forEach { UserView.assertSeen(it, "\"${it.text}\"") }
    }

    /**
     * Collects the shown, non-empty TextViews depth first; other leaf views add nothing.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v).filter { it.isShown && it.text.isNotEmpty() }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Touches the button through UserView, then idles the main looper so work posted by the click
     * runs before the checks.
     */
    private fun PrivacyPolicyActivity.press(button: (PrivacyPolicyBinding) -> View) {
        UserView.touch(button(binding))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * result stays null unless the callback fires while the looper idles. Five idles of 300 ms
     * give 1.5 s of looper time for delayed posts. null means consent is still open; true or false
     * is the answer.
     */
    private fun consent2.ConsentManager.outcome(): Boolean? {
        var result: Boolean? = null
        waitForCMPToComplete { result = it }
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)) }
        return result
    }

    @Test
    fun acceptingTheNoticeIsStoredAndTheStartGoesHome() {
        val start = noticeAtStart()

        start.notice.press { it.btnPositive }

        // The acceptance is stored in the core, and consent is no longer due at start.
        assertTrue(TemplateAppCore.haveAcceptedPrivacyPolicy())
        assertFalse(start.cmpRepo.shouldHandleCMPAtStartup())
        assertEquals(true, start.cmpRepo.outcome())
        // Once consent is complete, the start goes on from the intro to HomeActivity.
        AppStartup.pumpUntil { shadowOf(start.intro).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(start.intro).nextStartedActivity?.component?.className)
    }

    @Test
    fun declineAsksAgainThenClosesTheAppWithoutStoringAnything() {
        val start = noticeAtStart()

        // The first decline turns the notice to its uninstall page; consent is still open.
        start.notice.press { it.btnNegative }
        // null means the first decline did not finish consent; the page stays open and must still
        // read in full.
        assertNull(start.cmpRepo.outcome())
        assertFalse(start.notice.isFinishing)
        reads(start.notice)

        start.notice.press { it.btnNegative }
        // The second decline ends consent with false, stores no acceptance, and leaves consent due
        // at the next start.
        assertEquals(false, start.cmpRepo.outcome())
        assertFalse(TemplateAppCore.haveAcceptedPrivacyPolicy())
        assertTrue(start.cmpRepo.shouldHandleCMPAtStartup())
        // The start goes no further: the app closes.
        assertTrue(start.notice.isFinishing)
        assertNull(shadowOf(start.intro).nextStartedActivity)
    }

    /** On a TV (960x540dp, the TV layouts), the notice's privacy link opens the TV web page on the privacy URL. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television", shadows = [ScreenJobsTest.FramedWebView::class])
    fun onATvThePrivacyLinkOpensTheWebPageOnThePrivacyUrl() {
        val start = noticeAtStart()

        // The user selects the notice's privacy link.
        val notice = start.notice.supportFragmentManager.findFragmentById(ViewIds.lytContentFrame) as PrivacyPolicyFragment
        // Touching the link starts an activity from the notice; resolving its intent shows it
        // targets the TV web view activity the app declares.
        UserView.touch(notice.binding.txtVwPrivacyLink)
        val opened = shadowOf(start.notice).nextStartedActivity
        // The started page is one the app declares.
        assertEquals(AIMTVWebViewActivity::class.java.name, start.notice.packageManager.resolveActivity(opened, 0)?.activityInfo?.name)

        // The web page opens and loads the privacy URL.
        val page = Robolectric.buildActivity(AIMTVWebViewActivity::class.java, opened).setup().get()
        UserView.frame()
        // Exactly one AIMWebView must be in the page's tree.
        val web = (page.window.decorView as ViewGroup).descendants.filterIsInstance<AIMWebView>().single()
        UserView.assertSeen(web, "the web page")
        // The URL the shadow web view last loaded must be the core's privacy URL.
        assertEquals(TemplateAppCore.privacyUrl!!, shadowOf(web).lastLoadedUrl)
    }
}
