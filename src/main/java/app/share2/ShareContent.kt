/*
 * Shares a text, optionally with an image, through a bottom sheet that lists installed apps
 * accepting plain-text sends. share either opens the sheet at once or first loads imageUrl;
 * ShareImageCallback then writes the bitmap to a file, turns it into a FileProvider URI and opens
 * the sheet with it. Any load or file failure opens the sheet without the image.
 * ShareTargetClickListener receives the picked app, sends the intent, reports the outcome to the
 * callback and dismisses the sheet.
 */
package app.share2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoadListener
import app.image2.ImageRequestFactory
import app.imageutil.getFile
import app.imageutil.loadImage
import app.core.LayoutIds
import app.core.ResIds
import app.core.ResStrings
import logging.Logger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvolia.framework.utils.extensions.safeStringCompare

class ShareContent(val text: String, val imageUrl: String? = null, val imageErrorRes: Int? = null,
                   val onShare: (() -> Unit)? = null) {

    // Lists the installed apps that accept a plain-text share in a bottom sheet
    private fun showShareSheet(activity: Activity, text: String?, uri: Uri?, callback: ((Boolean) -> Unit)?) {
        val sharingIntent = Intent(android.content.Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        val resInfo: List<ResolveInfo> = activity.applicationContext.packageManager.queryIntentActivityOptions(
            activity.componentName, null, sharingIntent, PackageManager.MATCH_DEFAULT_ONLY)
        val installedAppList =
            activity.applicationContext.packageManager.getInstalledApplications(0)
        // Keyed by package name, so an app with several share activities appears once;
        // mutableMapOf keeps insertion order, so the list follows the resolve order.
        val appInfoList = mutableMapOf<String, ApplicationInfo>()
        for (resolveInfo in resInfo) {
            for (applicationInfo in installedAppList) {
                val packageName = resolveInfo.activityInfo.packageName
                if (packageName != null && packageName safeStringCompare applicationInfo.packageName)
                    appInfoList[applicationInfo.packageName] = applicationInfo
            }
        }
        val appList = appInfoList.values.toMutableList()
        val bottomSheetDialog = BottomSheetDialog(activity)
        val dialogView = activity.layoutInflater.inflate(
            LayoutIds.bottom_sheet_share_dialog, null)
        // The inflated layout must contain both ids; the !! calls throw if either view is missing.
        dialogView.findViewById<TextView>(ResIds.title)!!.text = activity.getString(ResStrings.share_with)
        val recyclerView: RecyclerView = dialogView.findViewById<RecyclerView>(ResIds.recyclerView)!!
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = ShareAppAdapter(
            appList,
            ShareTargetClickListener(activity, uri, text, callback, bottomSheetDialog)
        )
        bottomSheetDialog.setContentView(dialogView)
        bottomSheetDialog.show()
        // onShare fires when the sheet opens, not when an app is picked or the send succeeds.
        onShare?.invoke()
    }

    fun share(context: Activity, imageRequestFactory: ImageRequestFactory, callback: ((Boolean) -> Unit)? = null) {
        // With no image URL the sheet opens at once; otherwise ShareImageCallback opens it later,
        // and -1 is passed as the error resource when imageErrorRes is null.
        if (imageUrl == null) showShareSheet(context, text, null, callback)
        else imageUrl.loadImage(imageRequestFactory)
            .setErrorImageRes(imageErrorRes ?: -1)
            .load(context, ShareImageCallback(context, this, callback))
    }

    private class ShareTargetClickListener(
        private val activity: Activity,
        private val uri: Uri?,
        private val text: String?,
        private val callback: ((Boolean) -> Unit)?,
        private val dialog: BottomSheetDialog
    ) :
        ShareAppAdapter.OnShareItemClickListener {
        override fun onItemClick(info: ApplicationInfo?) {
            // Clicks after the activity is destroyed, or without app info, do nothing and leave
            // the sheet open.
            if (!activity.isDestroyed && info != null) {
                try {
                    // Twitter targets also get the image attached
                    if (info.packageName.contains("twitter")) {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.setPackage(info.packageName)
                        intent.type = "image/png"
                        uri?.let { intent.putExtra(Intent.EXTRA_STREAM, it) }
                        intent.putExtra(Intent.EXTRA_TEXT, text)
                        activity.startActivity(intent)
                        callback?.invoke(true)
                    } else {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.setPackage(info.packageName)
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_TEXT, text)
                        activity.startActivity(intent)
                        callback?.invoke(true)
                    }
                } catch (e: ActivityNotFoundException) {
                    Logger.w(this, e)
                    callback?.invoke(false)
                }
                dialog.dismiss()
            }
        }
    }

    private class ShareImageCallback(
        private val activity: Activity,
        private val content: ShareContent,
        private val callback: ((Boolean) -> Unit)?
    ) : ImageLoadListener {

        override fun onException(e: Exception): Boolean {
            // Once the activity is destroyed no sheet opens and the callback is never invoked.
            if (activity.isDestroyed) return true
            content.showShareSheet(activity, content.text, null, callback)
            return true
        }

        override fun onResourceReady(drawable: Drawable): Boolean {
            if (activity.isDestroyed) return true
            var uri: Uri? = null
            try {
                // A drawable that is not a BitmapDrawable throws here, so the catch opens the
                // sheet with uri still null.
                val bitmap = (drawable as BitmapDrawable).bitmap
                val file = bitmap.getFile(activity)
                // The authority must match a FileProvider declared for this app and the file must
                // lie under its configured paths; otherwise getUriForFile throws and the catch
                // shares without the image.
                if (file != null) uri = FileProvider.getUriForFile(
                    activity,
                    activity.applicationContext.packageName + ".provider", file
                )
                (content.showShareSheet(activity, content.text, uri, callback))
            } catch (e: Exception) {
                Logger.w(this, e)
                (content.showShareSheet(activity, content.text, uri, callback))
            }
            return true
        }
    }
}
