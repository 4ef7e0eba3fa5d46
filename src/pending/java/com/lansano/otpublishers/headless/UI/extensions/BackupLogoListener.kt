/*
 * Glide listener for a logo load that only logs on success and, on failure, loads a bundled
 * drawable resource into the same ImageView. loadLogo attaches it when no primary logo URL is
 * given, so the URL it logs is the backup URL. Neither callback consumes the event, so Glide's own
 * handling of the target still runs.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log.DEBUG
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

internal class BackupLogoListener(
    private val navigatedFrom: String,
    private val logoUrl: String?,
    private val logoView: ImageView,
    private val backupLogoId: Int
) :
    RequestListener<Drawable> {

    private fun showBackupLogo(
        navigatedFrom: String,
        logoUrl: String?,
        logoView: ImageView,
        backupLogoId: Int
    ) {
        OTLogger.log(
            "OneTrust",
            DEBUG,
            "Logo shown for $navigatedFrom failed for url $logoUrl"
        )
        Glide.with(logoView).load(backupLogoId).fitCenter().into(logoView)
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Posting runs the fallback load on the main thread after this callback has returned,
        // since Glide rejects starting loads from inside listener callbacks.
        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post {
            showBackupLogo(navigatedFrom, logoUrl, logoView, backupLogoId)
        }
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        OTLogger.log("OneTrust", DEBUG, "Logo shown for $navigatedFrom for url $logoUrl")
        return false
    }

}
