package app.download

/**
 * allows urls to be transformed when downloading
 */
interface UrlTransformer {
    /**
     * returns the URL actually used to download request, given its original URL.
     */
    fun transformDownloadURL(inputDownloadURL: String, request: DownloadRequest2): String
}
