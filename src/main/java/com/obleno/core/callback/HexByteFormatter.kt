/*
 * Formats one numeric value as two lowercase hex digits of its low byte: 255 becomes byte -1, then
 * "ff", and 10 becomes "0a".
 */
package com.obleno.core.callback

import kotlin.jvm.internal.Lambda

internal object HexByteFormatter : Lambda<String>(1), Function1<Any?, String> {
    override fun invoke(byteValue: Any?) = run {
        String.format("%02x", (byteValue as Number).toByte())
    }
}
