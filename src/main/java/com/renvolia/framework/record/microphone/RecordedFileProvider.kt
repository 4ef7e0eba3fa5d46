/*
 * Serves files from the app's data directory as read-only descriptors. It treats the URI path as
 * relative to that directory and refuses any path that resolves outside it.
 */
package com.renvolia.framework.record.microphone

import android.content.pm.PackageManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import logging.Logger
import provider.ContentProviderBase
import java.io.File
import java.io.FileNotFoundException

class RecordedFileProvider : ContentProviderBase() {

    override fun onCreate(): Boolean {
        return true
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val targetLocation = try {
            context?.let {
                val info = it.packageManager?.getPackageInfo(it.packageName, 0)
                uri.path?.let { path -> resolveInDataDir(info?.applicationInfo?.dataDir, path) }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.w(this, e, "Error Package name not found ")
            null
        }
        return ParcelFileDescriptor.open(targetLocation, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Canonicalising both sides collapses .. segments and links, so a path like /../other resolves
     * outside base and throws FileNotFoundException. The separator suffix also rejects base itself
     * and sibling folders whose names start with the same text.
     */
    private fun resolveInDataDir(dataDir: String?, path: String): File {
        if (dataDir == null) throw FileNotFoundException(path)
        val base = File(dataDir).canonicalFile
        val target = File(base, path).canonicalFile
        if (!target.path.startsWith(base.path + File.separator)) throw FileNotFoundException(path)
        return target
    }

}
