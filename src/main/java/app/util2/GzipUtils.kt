package app.util2

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.util.zip.GZIPInputStream

fun ByteArray.unGzip(): String? {

    if (isEmpty()) return null

    return try {
        ByteArrayInputStream(this).use { input ->
            GZIPInputStream(input, size).use { gzip ->
                BufferedReader(InputStreamReader(gzip, Charsets.UTF_8)).use { reader ->
                    val content = reader.readText()
                    content
                }
            }
        }
    } catch (e: Exception) {
        null
    }
}
