package consent

import android.os.Looper
import android.view.View
import com.renvolia.framework.mvvvm.view.AimButton
import com.renvolia.templateapp.consent.view.activity.privacypolicy.PrivacyPolicyActivity
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.model.startup.StartupHelper
import com.renvolia.templateapp.start.AppHostTestRunner
import consent.databinding.PrivacyPolicyBinding
import map.cacheStartup
import map.startCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app's consent manager, as the startup sets it up for an app whose startup data asks for
 * privacy consent and names no consent vendor: the default provider shows the privacy notice and
 * stores the user's answer.
 */
@RunWith(AppHostTestRunner::class)
class PrivacyConsentTest {

    private fun noticeFor(): Pair<consent2.ConsentManager, PrivacyPolicyActivity> {
        cacheStartup { it.put("privacyConsentRequired", true) }
        val intro = startCore()
        val cmpRepo = StartupHelper().cmpRepo
        assertTrue(cmpRepo.appHasCMPSolutionConfigured())
        assertTrue(cmpRepo.shouldHandleCMPAtStartup())

        // What the start opened before is not the notice.
        while (shadowOf(intro).nextStartedActivity != null) Unit
        cmpRepo.handleCMP()
        val shown = shadowOf(intro).nextStartedActivity
        assertEquals(PrivacyPolicyActivity::class.java.name, shown.component!!.className)
        val notice = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, shown).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return cmpRepo to notice
    }

    private fun PrivacyPolicyActivity.press(button: (PrivacyPolicyBinding) -> View) {
        (button(binding) as AimButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun consent2.ConsentManager.outcome(): Boolean? {
        var result: Boolean? = null
        waitForCMPToComplete { result = it }
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)) }
        return result
    }

    @Test
    fun acceptingTheNoticeIsStoredAndCompletesConsent() {
        val (cmpRepo, notice) = noticeFor()

        notice.press { it.btnPositive }

        assertTrue(TemplateAppCore.haveAcceptedPrivacyPolicy())
        assertFalse(cmpRepo.shouldHandleCMPAtStartup())
        assertEquals(true, cmpRepo.outcome())
    }

    @Test
    fun declineAsksAgainThenBlocksWithoutStoringAnything() {
        val (cmpRepo, notice) = noticeFor()

        // The first decline turns the notice to its uninstall page; consent is still open.
        notice.press { it.btnNegative }
        assertNull(cmpRepo.outcome())

        notice.press { it.btnNegative }
        assertEquals(false, cmpRepo.outcome())
        assertFalse(TemplateAppCore.haveAcceptedPrivacyPolicy())
        assertTrue(cmpRepo.shouldHandleCMPAtStartup())
    }
}
