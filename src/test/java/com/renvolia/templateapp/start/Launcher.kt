/*
 * Runs the app's start under Robolectric as a device would. From the launcher activity, each
 * activity a page starts is built in turn until one starts none, then the last page's visible view
 * tree is printed and a PNG of it is written. main runs the launch test on its own through JUnit
 * and exits with 0 on success, 1 on a failure, and 2 when the manifest's application or launcher
 * class cannot be loaded. System properties steer the run: start.activity sets the first activity,
 * start.idleMs how long each page idles, and start.png where the picture goes.
 */
package com.renvolia.templateapp.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renvolia.templateapp.App
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * "Starts" the app under Robolectric: the launcher activity from the manifest and each page it hands on to;
 * prints the texts of the page where the start ends and writes a PNG of it.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // A non-blank start.activity wins; otherwise the manifest's launcher intent is used, and
        // with neither the run fails.
        val intent = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }?.let { Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        println("[start] application ${app.javaClass.name}, launching ${intent.component!!.className}")
        // Pages read their activity's display (the play bar does), as on a device.
        System.setProperty("robolectric.createActivityContexts", "true")
        // Each page hands on as the system would have it: the activity it started is created, until a
        // page starts none once the app is initialised and the page has idled.
        var next: Intent? = intent
        var activity: Activity? = null
        // The loop ends when a page has idled without starting an activity; activity keeps only
        // the newest page built.
        while (next != null) {
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next).setup().get()
            val page = activity
            // Each page is waited on until the app reports itself initialised or the page has
            // started another activity, whichever comes first.
            AppStartup.pumpUntil { App.instance?.isInitialised == true || shadowOf(page).peekNextStartedActivity() != null }
            // The main looper's clock then runs on for start.idleMs, or 2000 ms if that is unset
            // or not a number, so starts posted with a delay can still be queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((System.getProperty("start.idleMs")?.toLongOrNull() ?: 2000L)))
            // nextStartedActivity takes the head of the queue; null ends the loop.
            next = shadowOf(page).nextStartedActivity?.also { println("[start] ${page.javaClass.name} started ${it.component?.className}") }
        }
        // activity!! holds because the loop runs at least once, on the non-null first intent.
        println("[start] the start ends on ${activity!!.javaClass.name}")
        val root = activity.window.decorView
        dump(root, 0)
        // A non-blank start.png replaces the default path target/screenshots/start.png.
        val out = UserView.screenshot(root, System.getProperty("start.png")?.takeIf { it.isNotBlank() } ?: "target/screenshots/start.png")
        println("[start] screenshot ${root.width}x${root.height} -> $out")
    }

    private fun dump(v: View, depth: Int) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so the dump shows
        // only what can be on screen.
        if (v.visibility != View.VISIBLE) return
        // TextViews print their text in quotes after the class name, and each level is indented
        // two more spaces.
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("[start] " + "  ".repeat(depth) + v.javaClass.simpleName + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    companion object {
        /** Names the manifest's Application or launcher activity class when it is not in the build yet. */
        private fun missingClass(): String? {
            val props = java.util.Properties()
            // The test config written by the Android build is read from the classpath; without it
            // the merged manifest's path is unknown and the check stops with that message.
            Launcher::class.java.getResourceAsStream("/com/android/tools/test_config.properties")?.use { props.load(it) }
                ?: return "no test_config.properties: run the build first"
            val manifest = File(props.getProperty("android_merged_manifest")).readText()
            // The first android:name in the application tag names the Application class, or is
            // null if the tag has none.
            val app = Regex("<application[^>]*?android:name=\"([^\"]+)\"").find(manifest)?.groupValues?.get(1)
            // The launcher is start.activity if that is set, else the first activity tag whose
            // body reaches the LAUNCHER category before its closing tag; the negative lookahead
            // keeps the match from running on into the next activity.
            val launcher = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }
                ?: Regex("<activity[^>]*?android:name=\"([^\"]+)\"[^>]*>(?:(?!</activity>).)*android.intent.category.LAUNCHER", RegexOption.DOT_MATCHES_ALL)
                    .find(manifest)?.groupValues?.get(1)
            for ((role, name) in listOf("application" to app, "launcher activity" to launcher)) {
                if (name == null) return "the manifest names no $role"
                // Class.forName with initialize false only checks that the class loads, without
                // running its static initialisers.
                try { Class.forName(name, false, Launcher::class.java.classLoader) } catch (e: ClassNotFoundException) {
                    return "the $role class $name is missing from the build (it is still in src/pending or not written yet)"
                }
            }
            return null
        }

        @JvmStatic
        fun main(args: Array<String>) {
            // A missing class stops the run before JUnit starts, with exit code 2 and the reason
            // on stderr.
            missingClass()?.let { System.err.println("[start] cannot start: $it"); exitProcess(2) }
            // Request.method runs only launch, under the class's own runner and graphics mode.
            val result = JUnitCore().run(Request.method(Launcher::class.java, "launch"))
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
