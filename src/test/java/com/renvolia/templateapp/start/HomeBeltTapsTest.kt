package com.renvolia.templateapp.start

import android.content.Intent
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VeltaRioWebItemViewBinding
import app.login.AuthManager
import app.login.PasswordValidator
import authentication.AsyncCallback
import com.renvolia.templateapp.core.LoginRepoProvider
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.stationchange.StationChangeActivity
import com.renvolia.templateapp.view.activity.webview.WebViewActivity
import com.renvolia.templateapp.view.activity.youtube.YouTubeActivity
import com.renvolia.templateapp.view.adapter.home.veltario.VeltaRioAdapter
import com.renvolia.templateapp.view.fragment.home.HomeFragment
import com.renvolia.templateapp.view.fragment.youtube.youtubedetail.YouTubeDetailFragment
import com.renvolia.templateapp.view.view.VeltaRioItemRecyclerView
import com.renvolia.templateapp.view.view.VeltaRioRecyclerView
import veltario.VeltaRioAdapter2 as StationsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.json.JSONObject

/**
 * The home page's belts of other stations, social posts, web links and videos: a tap on an item,
 * where a user puts it (the station's logo, the post's text, the link's or video's title), does
 * the item's job in each home theme. A web link locked for logged-out users shows its lock and asks
 * for a login instead of opening.
 */
@RunWith(AppHostTestRunner::class)
class HomeBeltTapsTest : FeatureScreens() {

    @Test
    fun aTapOnEachBeltItemDoesItsJobInEachTheme() {
        startWithBelts()
        // The shipped data names no home layout (theme one); the others as start-up data naming
        // "theme2", "theme3" or "theme4" for the home feature gives them.
        for (theme in listOf(null, Startup.LayoutType.THEME_TWO, Startup.LayoutType.THEME_THREE, Startup.LayoutType.THEME_FOUR)) {
            TemplateAppCore.currentStationHomeFeature!!.layout = theme
            val page = Robolectric.buildActivity(HomeActivity::class.java).setup()
            val home = page.get()
            shows(home, HomeFragment::class.java)
            val where = "theme ${theme ?: "shipped"}"

            tap(belt(home, "social-belt", "Road closed on the bridge"), "Road closed on the bridge")
            assertEquals(where, server.url("/social/post-1").toString(), started(home, WebViewActivity::class.java).getStringExtra(WebViewActivity.EXTRA_URL))

            tap(belt(home, "web-belt", "Travel news"), "Travel news")
            assertEquals(where, server.url("/web/travel.html").toString(), started(home, WebViewActivity::class.java).getStringExtra(WebViewActivity.EXTRA_URL))

            tap(belt(home, "youtube-belt", "Studio session"), "Studio session")
            if (theme == null) shows(opened(home, YouTubeActivity::class.java), YouTubeDetailFragment::class.java, "Studio session", "Live in the studio")
            else started(home, YouTubeActivity::class.java)

            // Last: the station change hands the page router over (PageRouter.cleanUp) to the
            // station change screen, which this test does not run.
            val stations = belt(home, "stations-belt")
            val other = stations.findViewHolderForAdapterPosition((stations.adapter as StationsAdapter).stations.indexOfFirst { it.stationId == "station-two" })!!.itemView
            UserView.touch(views(other, ImageView::class.java).first())
            assertEquals(where, "station-two", started(home, StationChangeActivity::class.java).getStringExtra(StationChangeActivity.EXTRA_STATION_ID))

            page.pause().stop().destroy()
        }
    }

    /** A login back end with nobody logged in until [logIn]; it counts the logins asked of it. */
    private class LoginBackEnd : AuthManager() {
        var loginsStarted = 0
        private var loggedInNow = false
        fun logIn() { loggedInNow = true; loggedIn.value = true }
        override fun isLoggedIn() = loggedInNow
        override fun isLoggedInAndVerified() = loggedInNow
        override fun startLoginProcess(loginFlag: Boolean) { loginsStarted++ }
        override fun getLoginConfig(): Startup.Login? = null
        override fun getLoginSignupActivityClass(): Class<*>? = null
        override fun getAlmostDoneActivityClass(): Class<*>? = null
        override fun getEmailVerificationActivityClass(): Class<*>? = null
        override fun getForgotPasswordActivityClass(): Class<*>? = null
        override fun getPasswordActivityClass(): Class<*>? = null
        override fun getAccountCreateActivityClass(): Class<*>? = null
        override val userID: String? = null
        override fun getPasswordValidator(): PasswordValidator = object : PasswordValidator {
            override fun isValid(password: String?) = false
            override val passwordInvalidText = ""
        }
        override fun init(login: Startup.Login?, loginActivity: () -> Class<*>, session: () -> Unit, callback: AsyncCallback<Boolean>) = Unit
        override fun onTermsAgreed() = Unit
        override fun clearDown() = Unit
        override fun launchPrivacyCenter() = Unit
        override fun deleteUser(callback: AsyncCallback<kotlin.Pair<Boolean, Exception?>>) = Unit
        override fun logout() = Unit
    }

    @Test
    fun aLockedWebLinkAsksALoggedOutUserToLogInAndOpensOnceLoggedIn() {
        // Start-up data with an optional login whose web belt is locked for logged-out users.
        serve("/social/one.json" to { resource("belts_social.json") })
        AppStartup.cacheStartup { startup ->
            startup.put("login", JSONObject().put("loginApp", "optional"))
            val features = startup.getJSONArray("stations").getJSONObject(0).getJSONArray("features")
            val added = JSONObject(resource("belts_features.json")).getJSONArray("features")
            for (i in 0 until added.length()) features.put(added.getJSONObject(i).also { if (it.getString("id") == "web-belt") it.put("loginFeatureVisiblity", "locked") })
        }
        AppStartup.initialised()
        System.setProperty("robolectric.createActivityContexts", "true")
        // The app's login back end, nobody logged in.
        val login = LoginBackEnd()
        DelegatingLoginRepo.init(null, { HomeActivity::class.java }, {}, object : LoginRepoProvider {
            override fun getLoginRepo() = login
        }) {}

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shows(home, HomeFragment::class.java)
        val links = belt(home, "web-belt", "Travel news")
        val item = DataBindingUtil.getBinding<VeltaRioWebItemViewBinding>(links.getChildAt(0))!!
        assertTrue("the locked link shows no lock", UserView.seen(item.imgVwLockIcon))

        // A tap asks for a login and opens nothing.
        tap(links, "Travel news")
        AppStartup.pumpUntil(1_000) { false }
        assertEquals(1, login.loginsStarted)
        assertNull(shadowOf(home).nextStartedActivity)

        // Logged in, the lock goes and the same tap opens the link.
        login.logIn()
        laidOut(home.window.decorView)
        assertTrue("the link still shows its lock", !UserView.seen(item.imgVwLockIcon))
        tap(links, "Travel news")
        assertEquals(server.url("/web/travel.html").toString(), started(home, WebViewActivity::class.java).getStringExtra(WebViewActivity.EXTRA_URL))
    }

    /** Starts the app on the shipped start-up data whose first station's home page also shows the four belts. */
    private fun startWithBelts() {
        serve("/social/one.json" to { resource("belts_social.json") })
        startWith("belts_features.json")
    }

    /** The item list of the belt of feature [featureId], scrolled to and laid out once it shows items (with [text] seen). */
    private fun belt(home: HomeActivity, featureId: String, text: String? = null): RecyclerView {
        val belts = views(home.window.decorView, VeltaRioRecyclerView::class.java).single()
        var items: RecyclerView? = null
        AppStartup.pumpUntil(10_000) {
            val index = (belts.adapter as VeltaRioAdapter).features.indexOfFirst { it.id == featureId }
            if (index >= 0) belts.scrollToPosition(index)
            laidOut(home.window.decorView)
            items = belts.findViewHolderForAdapterPosition(index)?.itemView?.let { views(it, VeltaRioItemRecyclerView::class.java).firstOrNull() }
            (items?.childCount ?: 0) > 0 && (text == null || seenTexts(items!!, text).isNotEmpty())
        }
        return items ?: error("no belt shows the items of $featureId: ${(belts.adapter as VeltaRioAdapter).features.map { it.id }}")
    }

    /** The intent of the activity [home] started, which must be of [cls]. */
    private fun started(home: HomeActivity, cls: Class<*>): Intent {
        AppStartup.pumpUntil(5_000) { shadowOf(home).peekNextStartedActivity() != null }
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return intent
    }
}
