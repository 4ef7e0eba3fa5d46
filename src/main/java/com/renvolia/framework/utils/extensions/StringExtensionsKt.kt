/*
 * Collects string helpers: null-aware equality, hex-encoded MessageDigest hashes, URL encoding and
 * validation, colour parsing with a small cache, HTTP Basic header values, and opening the dialer
 * through the current activity. Several String extensions just delegate to a plain top-level
 * function, so Java callers can use either form through the StringExtensionsKt class. The hashes
 * go through digest, which UTF-8 encodes the text and hands the bytes to bytes2Hex.
 */
@file:JvmName("StringExtensionsKt")

package com.renvolia.framework.utils.extensions

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import android.webkit.URLUtil
import androidx.core.text.HtmlCompat
import app.email.EmailBuilder
import app.imageutil.getColorDrawableFromColor
import app.lifecycle2.AppLifecycleManager
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.HashMap
import kotlin.math.min

/**
 * Two nulls count as equal, exactly one null as unequal, and otherwise the contents are compared
 * with equals.
 */
fun areStringsEqual(one: String?, two: String?): Boolean = when {
    one == null && two == null -> true
    one == null || two == null -> false
    else -> one == two
}

infix fun String.safeStringCompare(s2: String?): Boolean = areStringsEqual(this, s2)


/**
 * type must be a MessageDigest algorithm name; an unknown name makes getInstance throw
 * NoSuchAlgorithmException.
 */
private fun digest(
        string: String,
        type: String
): String = bytes2Hex(MessageDigest.getInstance(type)
        .digest(string.toByteArray(Charsets.UTF_8)))

fun bytes2Hex(bts: ByteArray): String {
    var result = ""
    for (b in bts) {
        // Masking with 0xFF stops negative bytes from sign-extending, so -1 gives "ff" rather than
        // "ffffffff".
        var tmp = Integer.toHexString(b.toInt() and 0xFF)
        // A single digit is zero-padded, so 10 gives "0a" and the output is always twice as long
        // as the input.
        if (tmp.length == 1) {
            tmp = "0$tmp"
        }
        result += tmp
    }
    return result
}

fun String.dial(appLifecycleManager: AppLifecycleManager): Boolean {
    return callFromDialer(appLifecycleManager, this)
}

fun callFromDialer(
        lifecycleManager: AppLifecycleManager,
        number: String
): Boolean = try {
    // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
    val callIntent = Intent(Intent.ACTION_DIAL)
    callIntent.data = Uri.parse("tel:$number")
    // The result is true only when there is a current activity and startActivity does not throw;
    // any exception is printed and reported as false.
    lifecycleManager.currentActivity?.let {
        it.startActivity(callIntent)
        true
    } ?: false
} catch (e: Exception) {
    e.printStackTrace()
    false
}


fun String.stripHtml(): String {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}


fun Array<String>.emailChooser() = EmailBuilder(this)


fun String.toColorDrawable(): Drawable = getColorDrawableFromColor(this)

fun stringToColor(color: String): Int {

    val default = Color.BLACK

    // Only successfully parsed strings enter the cache, so an unparsable value is parsed again on
    // every call.
    colorCache[color]?.let {
        return it
    }

    try {
        // For example "#FF0000" is parsed and cached, while a string Color.parseColor rejects
        // falls through and yields Color.BLACK.
        val parsed = Color.parseColor(color)
        colorCache[color] = parsed
        return parsed
    } catch (ignored: IllegalArgumentException) {
        // not a parsable color, fall back to the default below
    } catch (ignored: StringIndexOutOfBoundsException) {
        // not a parsable color, fall back to the default below
    }

    return colorCache[color] ?: default

}

fun String.toColor(): Int = stringToColor(this)

private val colorCache = HashMap<String, Int>()


/**
 * URLEncoder produces form encoding, so "a b&c" becomes "a+b%26c".
 */
infix fun String.encode(charset: Charset): String = URLEncoder.encode(this, charset.name()) ?: this

fun String.encodeUTF8(): String = encode(StandardCharsets.UTF_8)

fun isStringValidUrl(s: String): Boolean = URLUtil.isValidUrl(s)

fun String.isValidUrl(): Boolean = isStringValidUrl(this)

fun String.isValidEmail(): Boolean = EmailValidator().validate(this)

@Suppress("UNUSED_VALUE")
fun String.trimToLength(length: Int): String {
    var str = this
    // Keeps at most length characters, so "abcdef" with 3 gives "abc" and a shorter string comes
    // back whole; a negative length makes substring throw.
    str = str.substring(0, min(str.length, length))
    return str
}

/**
 * Gives 32 lowercase hex characters; SHA-1 below gives 40 and SHA-256 gives 64.
 */
fun String.md5() = digest(this, "MD5")

/** MD5 of [value], or an empty key when there is no value */
@JvmName("md5OrEmpty") fun md5(value: String?): String = value?.md5() ?: ""

fun String.sha1() = digest(this, "SHA-1")

fun String.sha256() = digest(this, "SHA-256")

/**
 * The whole string is encoded as given, so "user:pass" with UTF_8 gives "Basic dXNlcjpwYXNz".
 */
infix fun String.toBasic(charset: Charset): String = basic(this, charset)
/**
 * Base64.DEFAULT appends a newline, so NO_WRAP is used. Base64.encodeToString returns the encoded
 * text, which is appended after the scheme.
 */
fun basic(value: String, charset: Charset): String {
    val valueToEncode = value.toByteArray(charset)
    return "Basic " + Base64.encodeToString(valueToEncode, Base64.NO_WRAP)
}
