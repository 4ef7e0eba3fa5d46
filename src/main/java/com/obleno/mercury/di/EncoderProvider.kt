/*
 * Supplies the Base64Util object through a zero-argument function for dependency wiring.
 */
package com.obleno.mercury.di

import mercury.event.Base64Util

internal object EncoderProvider : () -> Base64Util {
    override fun invoke(): Base64Util {

        return Base64Util
    }
}
