package app.device

import android.content.Context
import android.content.pm.PackageManager
import app.core.AppResourceIds

/**
 * TV detection comes from a boolean resource, while watch detection below uses the package manager
 * feature flag.
 */
val Context.isTVDevice get() = resources.getBoolean(AppResourceIds.isTV)

val Context.isWearDevice: Boolean get() = packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)

/**
 * Like TV detection, tablet detection reads a boolean resource: false by default, true from
 * sw600dp.
 */
fun isTabletDevice(context: Context): Boolean = context.resources.getBoolean(com.renvolia.templateapp.R.bool.isTablet)
