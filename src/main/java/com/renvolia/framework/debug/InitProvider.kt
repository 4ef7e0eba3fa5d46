/*
 * ContentProvider that calls Debug.init with the application context when the process starts. It
 * also serves read-only files from the app's data directory. openFile resolves the URI path
 * against the canonical data directory and refuses any result outside it.
 */
package com.renvolia.framework.debug

import android.content.pm.PackageManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.log.AppLogger
import provider.ContentProviderBase
import java.io.File
import java.io.FileNotFoundException

class InitProvider: ContentProviderBase() {
    override fun onCreate(): Boolean {
        context?.applicationContext?.let {
            Debug.init(it)
        }
        // Returns true even without a context, so the provider still counts as loaded.
        return true
    }

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val context = context
        var file: File? = null
        if (context != null) {
            try {
                val pm = context.packageManager
                val packageName = context.packageName
                val dataPath = pm?.getPackageInfo(packageName, 0)?.applicationInfo?.dataDir
                val path = uri.path
                if (path != null) {
                    val base = File(dataPath ?: "").canonicalFile
                    // canonicalFile resolves ".." and symlinks, so a path like "/../../x" lands
                    // outside base and is refused.
                    val candidate = File(base, path).canonicalFile
                    if (!isInside(base, candidate)) {
                        throw FileNotFoundException(path)
                    }
                    file = candidate
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // A failed package lookup only logs and leaves file null.
                AppLogger.w("Error Package name not found ", e)
            }

        }

        // Always opened read-only, whatever mode was requested.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    private fun isInside(base: File, candidate: File): Boolean {
        val basePath = base.path
        // The trailing separator stops "/data/app" from accepting "/data/app2/x"; base itself is
        // also allowed.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return candidate.path == basePath || candidate.path.startsWith(prefix)
    }
}
