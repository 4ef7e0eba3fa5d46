package map

import android.os.Looper
import com.renvolia.framework.utils.extensions.md5
import com.renvolia.templateapp.App
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The startup data a previous run fetched, as the startup feed keeps it (HttpFeedProvider: filesDir,
 * md5 of the feed url and version 0): the shipped startup.json with [edit] applied. The feed's
 * server (the config's 127.0.0.1:8080) is not there, so the app starts from this copy.
 */
fun cacheStartup(edit: (JSONObject) -> Unit) {
    val app = RuntimeEnvironment.getApplication()
    val startup = JSONObject(app.resources.openRawResource(R.raw.startup).bufferedReader().readText())
    edit(startup)
    val url = "http://127.0.0.1:8080/startup/${App.instance!!.startUpPackageName}.json"
    File(app.filesDir, md5(url + 0)).writeText(startup.toString())
}

/** The app's start from its launcher page, until the core is initialised. */
fun startCore(): IntroActivity {
    val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
    val deadline = System.currentTimeMillis() + 15_000
    while (!TemplateAppCore.isCoreInitialised() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    check(TemplateAppCore.isCoreInitialised()) { "core not initialised" }
    return intro
}
