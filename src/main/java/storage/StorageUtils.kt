/*
 * Reports external storage state: readable when mounted, even read-only, but writable only when
 * fully mounted.
 */
package storage

import android.os.Environment

fun isExternalStorageReadable(): Boolean {
    return when (Environment.getExternalStorageState()) {
        Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY -> true
        else -> false
    }
}

fun isExternalStorageWritable(): Boolean {
    return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}
