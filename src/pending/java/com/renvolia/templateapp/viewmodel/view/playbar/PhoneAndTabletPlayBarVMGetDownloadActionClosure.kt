package com.renvolia.templateapp.viewmodel.view.playbar

import com.renvolia.framework.download.DownloadManager
import download.DownloadRequest

/**
 * Deletes the download for the captured request when invoked.
 */
internal class PhoneAndTabletPlayBarVMGetDownloadActionClosure(private val downloadRequest: DownloadRequest): () -> Unit {
    override fun invoke() {
        DownloadManager.deleteDownload(downloadRequest)
    }
}
