package app.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/**
 * Provides utilities for activities.
 */

fun contextIsDestroyedActivity(ctx: Context): Boolean {
    // FragmentActivity is itself an Activity, so its branch gives the same result as the Activity
    // branch.
    when (ctx) {
        is FragmentActivity -> return ctx.isDestroyed
        is Activity -> return ctx.isDestroyed
        is ContextWrapper -> return contextIsDestroyedActivity(ctx.baseContext)
        else -> return false
    }
}

fun Context.isDestroyedActivity() = contextIsDestroyedActivity(this)

/**
 * The same check under the name its callers use: ActivityUtils.isDestroyedActivity(context).
 */
object ActivityUtils {
    fun isDestroyedActivity(ctx: Context) = contextIsDestroyedActivity(ctx)
}
