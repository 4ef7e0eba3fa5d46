package com.renvolia.templateapp.view.fragment

import action.model.ActionItem
import action.model.ImageTitleInfo
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.framework.utils.connectivity.ConnectivityDialog
import com.renvolia.framework.utils.player.sleeptimer.SleepTimer
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.start.AppHostTestRunner
import com.renvolia.templateapp.start.AppStartup
import com.renvolia.templateapp.start.UserView
import com.renvolia.templateapp.view.TestHostActivity
import com.renvolia.templateapp.view.fragment.actionbottomsheet.ActionBottomSheetFragment
import com.renvolia.templateapp.view.fragment.contacts.ContactsFragment
import com.renvolia.templateapp.view.fragment.otherapps.OtherAppsFragment
import com.renvolia.templateapp.view.fragment.settings.PushNotificationTokenActionFragment
import com.renvolia.templateapp.view.fragment.sleeptimer.SleepTimerFragment
import com.renvolia.templateapp.view.fragment.stations.StationsFragment
import com.renvolia.templateapp.view.view.OptionType
import dialog.DisabledAppDialogFragment
import location.GpsRequiredDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The screens' fragments on the app's start data, each in a plain host with the app's component. */
@RunWith(AppHostTestRunner::class)
class FragmentJobsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun host(vararg features: Startup.Station.Feature): TestHostActivity {
        AppStartup.initialised()
        TemplateAppCore.currentStation!!.features!!.addAll(features)
        return Robolectric.buildActivity(TestHostActivity::class.java).setup().get()
    }

    private fun feature(type: Startup.FeatureType, block: Startup.Station.Feature.() -> Unit = {}) =
        Startup.Station.Feature().apply { id = type.name.lowercase(); this.type = type; title = type.name; block() }

    /** Shows [fragment] in the host's window, which lays it out at its own (a phone's) size. */
    private fun shown(host: TestHostActivity, fragment: androidx.fragment.app.Fragment): View {
        host.show(fragment)
        UserView.frame()
        return fragment.requireView()
    }

    private fun <T : View> views(v: View, cls: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
        if (cls.isInstance(v)) out += cls.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), cls, out)
        return out
    }

    private fun texts(v: View) = views(v, TextView::class.java).map { it.text.toString() }.filter { it.isNotEmpty() }

    private fun rows(root: View) = views(root, RecyclerView::class.java).first().let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /** A user's tap on the text [text] in [root], where it shows. */
    private fun tap(root: View, text: String) = UserView.touch(views(root, TextView::class.java).first { it.text.toString() == text })

    @Test
    fun theStationListShowsTheOtherStationAndATapAsksForItsStationChange() {
        val host = host()
        val root = shown(host, StationsFragment())
        val rows = rows(root)
        assertEquals(1, rows.size)
        UserView.touch(rows[0])
        assertTrue(host.navigations.toString(), host.navigations.any { it.startsWith("showStationChangePage(station-two") })
    }

    @Test
    fun contactsOfferTheStationsPhoneAndEmailAndATapCallsTheStudio() {
        val host = host(feature(Startup.FeatureType.CONTACT))
        val root = shown(host, ContactsFragment())
        assertEquals(listOf("Call the studio"), texts(rows(root)[0]))
        tap(root, "Call the studio")
        assertEquals(1, host.contactActions.size)
    }

    @Test
    fun otherAppsListTheStationsAppsAndAMissingAppOpensItsStorePage() {
        val app = Startup.Station.App().apply { title = "Sister App"; androidPackageId = "com.example.sister"; googlePlayUrl = "https://play.example/sister" }
        val host = host(feature(Startup.FeatureType.OTHER_APPS) { apps = arrayListOf(app) })
        val root = shown(host, OtherAppsFragment())
        assertEquals(listOf("Sister App"), texts(rows(root)[0]))
        tap(root, "Sister App")
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://play.example/sister", opened.dataString)
    }

    @Test
    fun theSleepTimerStartsForTheChosenQuarterHour() {
        val host = host(feature(Startup.FeatureType.SLEEP_TIMER))
        val root = shown(host, SleepTimerFragment())
        tap(root, "15 minutes")
        assertEquals(TimeUnit.MINUTES.toMillis(15), SleepTimer.duration)
    }

    @Test
    fun theActionSheetRunsTheChosenActionAndCloses() {
        val host = host()
        var shared = 0
        val sheet = ActionBottomSheetFragment.newInstance(
            ImageTitleInfo(null, null, null, "Radio One", "Morning show"),
            listOf(ActionItem(0, "Share", OptionType.SHARE) { shared++ }), null
        )
        sheet.show(host.supportFragmentManager, "sheet")
        idle()
        val root = sheet.requireView()
        assertTrue(texts(root).containsAll(listOf("Radio One", "Morning show", "Share")))
        UserView.frame()
        tap(root, "Share")
        assertEquals(1, shared)
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }

    @Test
    fun thePushTokenSheetShowsItsTokenAgainWhenItsScreenIsRecreated() {
        AppStartup.initialised()
        val screen = Robolectric.buildActivity(TestHostActivity::class.java).setup()
        PushNotificationTokenActionFragment.newInstance("token-123").show(screen.get().supportFragmentManager, "token")
        idle()
        screen.recreate()
        idle()
        val sheet = screen.get().supportFragmentManager.findFragmentByTag("token")!!
        assertTrue(texts(sheet.requireView()).contains("token-123"))
    }

    @Test
    fun theActionSheetClosesWhenItsScreenIsRecreatedWithoutItsActions() {
        AppStartup.initialised()
        val screen = Robolectric.buildActivity(TestHostActivity::class.java).setup()
        ActionBottomSheetFragment.newInstance(
            ImageTitleInfo(null, null, null, "Radio One", "Morning show"),
            listOf(ActionItem(0, "Share", OptionType.SHARE) {}), null
        ).show(screen.get().supportFragmentManager, "sheet")
        idle()
        screen.recreate()
        idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("sheet"))
    }

    @Test
    fun theGpsDialogClosesWithoutCrashingWhenItsScreenIsRecreated() {
        AppStartup.initialised()
        val screen = Robolectric.buildActivity(TestHostActivity::class.java).setup()
        shadowOf(screen.get().getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        GpsRequiredDialog(object : GpsRequiredDialog.GpsDialogCallback {
            override fun onGPSEnabled() {}
            override fun onGPSRequiredDialogCancel() {}
        }).show(screen.get().supportFragmentManager, "GPSRequiredDialog")
        idle()
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("GPSRequiredDialog")!!.isAdded)
        screen.recreate()
        idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("GPSRequiredDialog"))
    }

    @Test
    fun theConnectivityDialogClosesWithoutCrashingWhenItsScreenIsRecreated() {
        AppStartup.initialised()
        val screen = Robolectric.buildActivity(TestHostActivity::class.java).setup()
        shadowOf(screen.get().getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        ConnectivityDialog(object : ConnectivityDialog.ConnectionListener {
            override fun connectionEstablished() {}
        }).show(screen.get().supportFragmentManager, "ConnectivityDialog")
        idle()
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("ConnectivityDialog")!!.isAdded)
        screen.recreate()
        idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("ConnectivityDialog"))
    }

    @Test
    fun theDisabledAppDialogStillGivesItsReasonWhenItsScreenIsRecreated() {
        AppStartup.initialised()
        val screen = Robolectric.buildActivity(TestHostActivity::class.java).setup()
        DisabledAppDialogFragment("Closed for maintenance").show(screen.get().supportFragmentManager, "DisabledAppDialog")
        idle()
        screen.recreate()
        idle()
        val dialog = screen.get().supportFragmentManager.findFragmentByTag("DisabledAppDialog") as DisabledAppDialogFragment
        assertEquals("Closed for maintenance", dialog.requireDialog().findViewById<TextView>(android.R.id.message)?.text.toString())
    }
}
