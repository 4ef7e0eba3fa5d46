/*
 * Callback that asks the download manager to delete the download for the request captured at
 * construction, each time it is invoked.
 */
package com.renvolia.templateapp.viewmodel.view.playbar

import com.renvolia.framework.download.DownloadManager
import app.download.DownloadRequest2 as DownloadRequest

internal class PhoneAndTabletPlayBarVMGetDownloadActionClosure(private val downloadRequest: DownloadRequest): () -> Unit {
    override fun invoke() {
        DownloadManager.deleteDownload(downloadRequest)
    }
}
