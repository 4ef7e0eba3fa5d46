/*
 * Builds a string of SHA-1 hashes of the app's signing certificates, Base64-encoded and joined by
 * colons, or an empty string if the package or algorithm is unavailable.
 */
package app.signing

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Helper to read cert hash
 */
object CertificateHelper {
    internal const val DELIMITER = ":"

    @JvmStatic
    fun getCertificateHash(ctx: Context): String = try {
        val sigs = ctx.packageManager.getPackageInfo(
            ctx.packageName, PackageManager.GET_SIGNATURES
        ).signatures
        val builder = StringBuilder()
        val mD = MessageDigest.getInstance("SHA1")
        for (sig in sigs.orEmpty()) {
            mD.update(sig.toByteArray())
            // digest() resets the MessageDigest, so each signature is hashed on its own;
            // Base64.DEFAULT ends each entry with a newline.
            builder.append(Base64.encodeToString(mD.digest(), Base64.DEFAULT))
            builder.append(DELIMITER)
        }
        // Drops the trailing delimiter; with no signatures the result is empty.
        if (builder.isNotEmpty()) {
            builder.setLength(builder.length - 1)
        }
        builder.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    } catch (e: NoSuchAlgorithmException) {
        ""
    }
}
