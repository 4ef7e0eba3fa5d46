/*
 * Reports an error string via notifyError, passing null, only while active.
 */
package com.obleno.core.download

import admanager.AdDownloadSetup

internal val NotifyError: suspend AdDownloadSetup.(String) -> Unit = { error ->
    if (isActive) {
        notifyError(error, null)
    }
}
