package com.renvolia.framework.utils.androidauto

import android.app.UiModeManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import java.io.File

/**
 * Returns albumArt for an [Int] resource in the form of an content URI
 *
 * @param context
 * @return albumArt for an [Int] resource in the form of an content URI
 */
fun Int.asResourceContentURI(context: Context): Uri = Uri.Builder()
    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
    .authority(context.resources.getResourcePackageName(this))
    .appendPath("${context.resources.getResourceTypeName(this)}")
    .appendPath("${context.resources.getResourceEntryName(this)}")
    .build()

/**
 * Returns albumArt for an [File] resource in the form of an content URI
 *
 * @param context
 * @return albumArt for an [File] resource in the form of an content URI
 */
fun File.asImageContentURI(context: Context): Uri = Uri.Builder()
    .scheme(ContentResolver.SCHEME_CONTENT)
    .authority("${context.applicationContext.packageName}.androidauto.AlbumArtContentProvider")
    .appendPath("${this.path}")
    .build()

/**
 * Returns true if device is an Android automotive device
 *
 * @return true if device is an Android automotive device
 */
fun Context.isAndroidAutomotiveDevice(): Boolean {
    // Only reports the automotive feature flag; it says nothing about a phone projecting to a car.
    return packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)
}

/**
 * Returns true if device is running in [UI_MODE_TYPE_CAR] mode
 *
 * @param c
 * @return true if device is running in [UI_MODE_TYPE_CAR] mode
 */
fun isCarUiMode(c: Context): Boolean {
    // The cast assumes the UI mode service exists; a null result would throw here.
    val uiModeManager = c.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

    return (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_CAR)
}
