package download

/** the data required to start a download, under the name most of its users import */
typealias DownloadRequest = app.download.DownloadRequest2
