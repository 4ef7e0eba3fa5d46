/*
 * Logo helpers for an ImageView. loadLogo fetches the primary URL through Glide with a timeout and
 * a LogoRequestListener; when no URL is given, it fetches the backup URL with a
 * BackupLogoListener, which falls back to the bundled resource. applyTint recolors the current
 * drawable.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.util.Log.DEBUG
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

internal fun ImageView.applyTint(color: String?) {
    // Null or empty colors leave the drawable as it is.
    if (color.isNullOrEmpty()) return

    drawable.setTint(Color.parseColor(color))
}

internal fun ImageView.loadLogo(backupLogoId: Int, timeOut: Int, url: String?, backupUrl: String?, navigatedFrom: String) {
    val logoRequestListener = LogoRequestListener(backupLogoId, timeOut, this, navigatedFrom, url, backupUrl)
    if (!url.isNullOrEmpty()) {
        Glide.with(this).load(url)
            .fitCenter()
            .apply(
                RequestOptions().timeout(timeOut)
            )
            .listener(logoRequestListener)
            .into(this)
    } else {
        val backupLogoRequestListener =
            BackupLogoListener(navigatedFrom, backupUrl, this, backupLogoId)

        // Exceptions raised while building or starting the backup request are logged instead of
        // propagated.
        try {
            Glide.with(this).load(backupUrl)
                .fitCenter()
                .apply(
                    RequestOptions().timeout(timeOut)
                )
                .listener(backupLogoRequestListener)
                .into(this)
        } catch (e: Exception) {
            OTLogger.log(
                "OneTrust",
                DEBUG,
                "error on showing $navigatedFrom logo, $e"
            )
        }
    }
}
