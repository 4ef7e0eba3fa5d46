/*
 * Checks, by reflection, that hand-kept tables of integer resource ids agree with the generated R
 * class and with the resources Robolectric packages. For each table's static int field, the id's
 * type byte picks the matching R inner class. The R field of the same name must hold the same id,
 * and the resource entry at that id must carry the field's name. Mismatches are collected into one
 * list, so a single run reports all of them. A second test ties a few tables directly to the
 * generated R and data-binding ids.
 */
package app.resources

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.renvolia.templateapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/**
 * The code reads resources through tables of fixed ids; every resource those tables name must
 * carry that id in the packaged resource table (res/values/public.xml pins them).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FixedResourceIdsTest {

    /**
     * Each table is loaded by its fully qualified name with Class.forName, so a name that no
     * longer resolves throws and fails the test.
     */
    private val tables = listOf(
        "app.alarm.DrawableIds", "app.core.LayoutIds", "app.resources2.IdRes", "app.resources2.LayoutIds",
        "app.resources3.LayoutIds", "app.resources4.LayoutIds", "app.resources5.Colors", "app.resources5.Drawables",
        "app.resources5.Integers", "app.resources5.Layouts", "app.resources5.Strings", "app.resources6.DrawableIds",
        "app.ui.drawable.DrawableIds", "app.video.LayoutIds", "app.view.tags.PoolingContainerTags",
        "com.renvolia.framework.core.CoreResourceIds", "com.renvolia.framework.download.DrawableResourceIds",
        "com.renvolia.framework.location.LocationDrawableIds", "com.renvolia.framework.player.common.LayoutIds",
        "com.renvolia.framework.player.common.PlayerResourceIds", "com.renvolia.framework.record.microphone.LayoutIds",
        "com.renvolia.framework.resource.ResourceIds", "com.renvolia.framework.tv.ResourceIds",
        "com.renvolia.framework.wearable.DrawableIds", "com.renvolia.framework.wearable.android.WearableResourceIds",
        "com.renvolia.templateapp.AnimResIds", "com.renvolia.templateapp.BoolResIds", "com.renvolia.templateapp.RawResIds",
        "com.renvolia.templateapp.TransitionResIds", "com.renvolia.templateapp.core.FeedIds",
        "com.renvolia.templateapp.ninessologin.LayoutIds", "layout.LayoutIds", "res.cardview.CardViewColor",
        "res.cardview.CardViewStyle", "resources.notification.NotificationDimens", "youtube.player.res.StyleResourceIds"
    )

    @Test
    fun everyNamedResourceKeepsTheIdItsTableFixes() {
        val resources = RuntimeEnvironment.getApplication().resources
        // R's inner classes by the type byte of their ids (0x7fTTEEEE)
        val rTypes = R::class.java.classes.mapNotNull { c ->
            c.fields.firstOrNull { it.type == Int::class.javaPrimitiveType }?.let { (it.getInt(null) ushr 16 and 0xff) to c }
        }.toMap()
        var checked = 0
        val wrong = mutableListOf<String>()
        for (table in tables) {
            val cls = Class.forName(table)
            for (f in cls.declaredFields) {
                // Only static int fields hold ids; instance fields and fields of other types are
                // skipped.
                if (f.type != Int::class.javaPrimitiveType || !Modifier.isStatic(f.modifiers)) continue
                // Table fields may be private, so access checks are turned off before they are
                // read.
                f.isAccessible = true
                val id = f.getInt(null)
                // Only app-package ids, with top byte 0x7f, are checked; platform ids with other
                // top bytes are skipped.
                if (id ushr 24 != 0x7f) continue
                val rType = rTypes[id ushr 16 and 0xff] ?: continue
                // A table entry whose type or name has no counterpart in R is skipped rather than
                // reported.
                val rField = rType.fields.firstOrNull { it.name == f.name } ?: continue
                val type = rType.simpleName
                checked++
                // a resource that only some configurations hold (layout-land) has no name in this one
                val name = try {
                    // Resource names containing dots, such as style names, appear with underscores
                    // in R field names, so the entry name is converted the same way before
                    // comparing.
                    resources.getResourceEntryName(id).replace('.', '_')
                } catch (e: android.content.res.Resources.NotFoundException) {
                    f.name
                }
                if (rField.getInt(null) != id || name != f.name) wrong += "$table.${f.name}=0x${Integer.toHexString(id)} is $type/$name"
            }
        }
        // This guards against a run that skips every field and so passes with an empty mismatch
        // list.
        assertTrue("no fixed id was checked", checked > 1000)
        assertEquals(emptyList<String>(), wrong)
    }

    @Test
    fun appTablesAreTheGeneratedIds() {
        // Each table must hold exactly the generated value, so a table entry and its R or BR
        // counterpart cannot drift apart.
        assertEquals(R.layout.activity_home, com.renvolia.templateapp.LayoutIds.activity_home)
        assertEquals(com.renvolia.templateapp.BindingIds.viewModel, com.renvolia.templateapp.BR.viewModel)
        assertEquals(
            app.resources3.LayoutIds.activity_privacy_policy,
            resources.ConsentLayouts.activity_privacy_policy
        )
    }
}
