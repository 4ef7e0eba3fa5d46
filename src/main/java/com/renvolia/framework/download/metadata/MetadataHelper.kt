/*
 * Keeps download metadata in memory in a LiveData map keyed by an MD5 of each download's file URL,
 * and on disk as one Java-serialized HashMap. The disk copy is either a file in the app's external
 * files directory or a MediaStore entry. init loads any stored map once; after that, changes go
 * through updateMetadata into a lazily created channel whose single consumer handles one request
 * at a time on an IO task. Writers such as addMetadataTo and removeMetadataFor update the
 * in-memory map through postSet or postRemove, then rewrite the whole map to a resolved or newly
 * created location. Thumbnails are PNG files written only for private storage, and changes reach
 * observers through the LiveData and reach the listener as download events on the main thread.
 */
package com.renvolia.framework.download.metadata

import android.app.RecoverableSecurityException
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.BaseColumns
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadManagerConfig
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import com.renvolia.framework.download.DownloadConfig
import com.renvolia.framework.utils.extensions.ioTaskAsync
import com.renvolia.framework.utils.extensions.md5
import com.renvolia.framework.utils.extensions.postRemove
import com.renvolia.framework.utils.extensions.postSet
import app.download.DownloadEventListener
import download.DownloadRequest
import app.download.Downloadable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import logging.Logger
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * All state lives in the instance, so every caller must share one instance for the channel's
 * one-at-a-time handling to cover all updates.
 */
class MetadataHelper {

    /**
     * Null until init finds and loads a stored map; getMetadata, getMetadataFor and contentExists
     * treat null as having no entries.
     */
    private val metadataLiveData: MutableLiveData<Map<String, DownloadMetadata>> = MutableLiveData()
    /**
     * Volatile so a channel assigned on one coroutine thread is seen by the unlocked check in
     * updateMetadata on another.
     */
    @Volatile
    private var updateChannel: Channel<MetadataRequestBase>? = null
    /**
     * Set in init; before that, fireDownloadEvent has no listener to deliver to.
     */
    private var listener: DownloadEventListener? = null

    fun init(context: Context, config: DownloadConfig, listener: DownloadEventListener) {

        Logger.i(
            this,
            "init",
            "StorageType",
            config.storageType.toString()
        )

        this.listener = listener

        // Only finds an existing location and creates nothing, so on a first run this is null and
        // the LiveData stays unset.
        val baseUri = resolveMetadataUri(
            context,
            getMetadataStorageUri(context, config), config,
            getMetadataFileName(context)
        )

        baseUri?.also { uri ->
            Logger.i(this, "Attempting to retrieve existing download metadata")
            readMetadataWithUri(context, uri)?.also {
                Logger.i(this, "Existing metadata loaded ->\n$it")
                // postValue applies the map later on the main thread, so getMetadata called right
                // after init may still return null.
                metadataLiveData.postValue(ConcurrentHashMap(it))
            }
        } ?: Logger.i(this, "Existing metadata not found")

    }

    // region Metadata Observation

    fun observeMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>>) {
        // observeForever keeps the observer until stopObservingMetadata removes it, and LiveData
        // requires this call on the main thread.
        metadataLiveData.observeForever(observer)
    }

    fun stopObservingMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>>) {
        metadataLiveData.removeObserver(observer)
    }

    fun getMetadata(): Map<String, DownloadMetadata>? {
        return metadataLiveData.value
    }

    /**
     * Null both when nothing is loaded yet and when the id is absent.
     */
    fun getMetadataFor(content: Downloadable): DownloadMetadata? =
        metadataLiveData.value?.get(generateMetadataId(content))

    // endregion

    // region Metadata Update

    internal fun updateMetadata(request: MetadataRequestBase) {
        Logger.d(this, "updateMetadata")
        // Each call launches its own coroutine, so two requests issued close together reach the
        // channel in whatever order their coroutines run.
        CoroutineScope(Dispatchers.Default).launch {
            if (updateChannel != null) {
                updateChannel?.also {
                    if (!it.isClosedForSend) it.send(request)
                }
            } else {
                // The channel and its consumer are created on the first request
                synchronized(this@MetadataHelper) {
                    // The second check inside the lock stops two racing coroutines from each
                    // creating a channel and starting a second consumer.
                    if (updateChannel == null) {
                        // Channel() is a rendezvous channel, so send suspends until the consumer
                        // receives, holding a sender back while an earlier request is still being
                        // processed.
                        updateChannel = Channel<MetadataRequestBase>()
                        // Called right after the assignment and inside the lock, so the consumer's
                        // coroutine reads a non-null channel.
                        startMetadataUpdater()
                    }
                }
                updateChannel?.also {
                    it.send(request)
                }
            }
        }
    }

    @WorkerThread
    private fun startMetadataUpdater() {
        CoroutineScope(Dispatchers.Default).launch {
            updateChannel?.also { channel ->
                // Requests are processed one at a time, in the order they were sent
                for (request in channel) {
                    // Awaiting the task here is what makes the loop wait before it receives the
                    // next request.
                    val task = ioTaskAsync(this) {
                        MetadataHelperStartMetadataUpdaterTaskClosure1x1x1(request, this@MetadataHelper).invoke(this)
                    }
                    task.await()
                }
            }
        }
    }

    // endregion

    // region metadata management

    @WorkerThread
    internal fun removeMetadataFor(request: IdMetadataRequest, baseUri: Uri?): Boolean {
        // Returns true only when there is a base Uri, an in-memory entry for request.id, a stored
        // file, and a stream that opens. existingFile is true, so a scoped-storage error may move
        // the data to a new MediaStore entry.
        baseUri?.also { uri ->
            metadataLiveData.value?.get(request.id)?.also { metaData ->
                resolveMetadataUri(
                    request.context,
                    uri,
                    request.downloadManagerConfig,
                    getMetadataFileName(request.context)
                )?.also { metadataUri ->
                    return deleteMetadataAtUri(
                        metadataUri,
                        getMetadataFileName(request.context),
                        request,
                        uri,
                        metaData,
                        true
                    )
                }
            }
        }
        return false
    }

    /**
     * Works like writeMetadataAtUri, but drops request.id from the map and rewrites the remaining
     * map over the file.
     */
    @WorkerThread
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @Suppress("BlockingMethodInNonBlockingContext")
    private fun deleteMetadataAtUri(
        metadataUri: Uri,
        metadataFileName: String,
        request: IdMetadataRequest,
        baseUri: Uri,
        metadata: DownloadMetadata,
        existingFile: Boolean = false
    ): Boolean {
        Logger.d(this, "deleteMetadataAtUri\n$metadata\nUri($metadataUri)")
        try {
            val targetGot = request.context.contentResolver.openOutputStream(metadataUri)
            // This runs before the null check, so the removal is requested even when no stream
            // could be opened.
            postRemove(metadataLiveData, request.id)
            if (targetGot == null) {
                throw IOException("File descriptor can't be null")
            }
            writeMetadataStream(targetGot)
            return true
        } catch (e: Exception) {
            when {

                isScopedStorageSecurityError(
                    e, request.downloadManagerConfig.storageType
                ) && existingFile -> {
                    // On Q and later with public storage, writing to an existing media item the
                    // app may not modify throws RecoverableSecurityException. A new timestamped
                    // entry is then created and the call repeated once with existingFile false, so
                    // a second failure falls to the else branch. The retry's result is discarded
                    // and this path returns false.
                    createMediaStoreEntry(request.context, baseUri, metadataFileName)?.also { uri ->
                        deleteMetadataAtUri(
                            uri, metadataFileName, request, baseUri, metadata, false
                        )
                    }
                    return false
                }

                else -> {
                    Logger.e(this, e)
                    return false
                }
            }
        }
    }

    @WorkerThread
    internal fun addMetadataTo(request: DrawableMetadataRequest, baseUri: Uri?, thumbnailUri: Uri?): Boolean {
        // Returns false when baseUri is null or when no file could be found or created.
        baseUri?.also { uri ->
            Logger.d(this, "addMetadataTo $uri")
            val metaData = createMetadata(request.downloadRequest.content, thumbnailUri)
            resolveMetadataUri(
                request.context,
                uri,
                request.downloadManagerConfig,
                getMetadataFileName(request.context)
            )?.also { targetUri ->
                // If the target was found use its Uri
                Logger.i(this, "Existing metadata found, overwriting...")
                // existingFile is true, so a scoped-storage security error can still move the data
                // to a fresh MediaStore entry.
                return writeMetadataAtUri(
                    targetUri,
                    getMetadataFileName(request.context),
                    request,
                    uri,
                    metaData,
                    true
                )
            } ?: run {
                // Otherwise create a new entry on external storage or media store
                Logger.i(this, "Existing metadata not found")

                (if (request.downloadManagerConfig.storageType == AIMDownloadManagerConfig.StorageType.PRIVATE) {
                    // Reached only when no file was found; createNewFile returns false for an
                    // existing file, which yields null here.
                    createExternalMetadataFile(uri, getMetadataFileName(request.context))
                } else {
                    // Inserts a timestamped MediaStore row, which the prefix query in
                    // queryMediaStoreMetadataUri finds later.
                    createMediaStoreEntry(request.context, uri, getMetadataFileName(request.context))
                })?.also { targetUri ->
                    Logger.i(this, "Writing new metadata")
                    // existingFile defaults to false, so a security error on this new target is
                    // only logged.
                    return writeMetadataAtUri(
                        targetUri, getMetadataFileName(request.context), request, uri, metaData
                    )
                } ?: run {
                    Logger.i(this, "New metadata file could not be created")
                }
            }
        }
        return false
    }

    /**
     * thumbnailUri.toString() on a null Uri stores the text "null", which
     * applyContentUriAndThumbnail later parses back into a Uri.
     */
    private fun createMetadata(content: Downloadable, thumbnailUri: Uri?): DownloadMetadata {
        return DownloadMetadata(
            generateMetadataId(content),
            content.getDownloadTitle(),
            content.getDownloadDescription(),
            thumbnailUri.toString(),
            content.getContentSpecificExtras(),
            content.getDownloadFileUri()?.toString(),
            content.getDownloadFileUrl()
        )
    }

    /**
     * Returns true once a stream opens. A write failure inside writeMetadataStream is only logged
     * there, so it still reports true.
     */
    @WorkerThread
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun writeMetadataAtUri(
        metadataUri: Uri,
        metadataFileName: String,
        request: DrawableMetadataRequest,
        baseUri: Uri,
        metadata: DownloadMetadata,
        existingFile: Boolean = false
    ): Boolean {
        Logger.d(this, "writeMetadataAtUri\n$metadata\nUri($metadataUri)")
        try {
            val targetGot = request.context.contentResolver.openOutputStream(metadataUri)
            // Sets the entry under the id derived from the request's content before the null
            // check. The whole map is then serialized, not just this entry.
            postSet(metadataLiveData, getMetadataIdFor(request), metadata)
            if (targetGot == null) {
                throw IOException("File descriptor can't be null")
            }
            writeMetadataStream(targetGot)
            return true
        } catch (e: Exception) {
            when {

                isScopedStorageSecurityError(
                    e, request.downloadManagerConfig.storageType
                ) && existingFile -> {
                    // Same one-time fallback as in deleteMetadataAtUri: the retry runs with
                    // existingFile false, and this path returns false whatever the retry does.
                    createMediaStoreEntry(
                        request.context, baseUri, metadataFileName
                    )?.also { uri ->
                        writeMetadataAtUri(
                            uri,
                            metadataFileName,
                            request,
                            baseUri,
                            metadata,
                            false
                        )
                    }
                    return false
                }

                else -> {
                    Logger.e(this, e)
                    return false
                }
            }
        }
    }

    private fun getMetadataIdFor(request: MetadataRequestBase): String =
        generateMetadataId(request.downloadRequest.content)

    @WorkerThread
    @Suppress("BlockingMethodInNonBlockingContext")
    private fun writeMetadataStream(targetGot: OutputStream) {
        try {
            ObjectOutputStream(targetGot).also { stream ->
                stream.writeObject(
                    HashMap(metadataLiveData.value?.toMutableMap() ?: mutableMapOf())
                )
                stream.close()
                targetGot.flush()
                targetGot.close()
            }
        } catch (e: IOException) {
            // Only IOException is caught, and the caller is not told that the write failed.
            Logger.e(this, e, "Metadata write failed:")
        }
    }

    @WorkerThread
    private fun readMetadataWithUri(context: Context, metadataUri: Uri): HashMap<String, DownloadMetadata>? {
        Logger.d(this, "readMetadataWithUri")
        // Keeps what was read even if closing the streams fails afterwards
        var metadata: HashMap<String, DownloadMetadata>? = null
        try {
            @Suppress("BlockingMethodInNonBlockingContext")
            context.contentResolver.openFileDescriptor(metadataUri, "r")?.fileDescriptor?.also {

                try {
                    FileInputStream(it).also { fis ->
                        ObjectInputStream(fis).also { fisi ->
                            @Suppress("UNCHECKED_CAST")
                            val m =
                                fisi.readObject() as HashMap<String, DownloadMetadata>
                            metadata = m
                            fisi.close()
                            fis.close()
                            return m
                        }
                    }
                } catch (e: Exception) {
                    // IOException and ClassCastException are logged here and give null. Anything
                    // else, such as ClassNotFoundException for a class that can't be resolved, is
                    // rethrown, logged by the outer catch, and also gives null.
                    when (e) {
                        is IOException, is ClassCastException -> {
                            Logger.e(this, e, "Metadata read failed:")
                        }

                        else -> throw e
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(this, e)
        }
        return metadata
    }
    
    // endregion

    // region helpers

    fun generateMetadataId(content: Downloadable): String {
        // Two contents with the same download file URL get the same id and so share one entry.
        return md5(content.getDownloadFileUrl())
    }

    /**
     * The base name; MediaStore entries add a suffix, e.g.
     * com.example.app.downloadmanager.metadata.<millis>.
     */
    private fun getMetadataFileName(context: Context) =
        context.packageName + ".downloadmanager.metadata"

    internal fun getMetadataStorageUri(context: Context, config: DownloadConfig): Uri? {
        return if (config.storageType == AIMDownloadManagerConfig.StorageType.PRIVATE) {
            // getExternalFilesDir returns null when storage is unavailable, and a null base Uri
            // makes every later read and write a no-op.
            context.getExternalFilesDir(Environment.DIRECTORY_PODCASTS)?.let {
                Uri.fromFile(it)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Files.getContentUri("external")
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun resolveMetadataUri(
        context: Context,
        baseUri: Uri?,
        config: DownloadConfig,
        metadataFileName: String
    ): Uri? {

        // PRIVATE checks the file system directly; any other storage type queries MediaStore.
        baseUri?.also { uri ->
            return if (config.storageType == AIMDownloadManagerConfig.StorageType.PRIVATE) {
                findPrivateMetadataUri(uri, metadataFileName)
            } else {
                queryMediaStoreMetadataUri(context, uri, metadataFileName)
            }
        } ?: return null

    }

    /**
     * Shared by the metadata file and thumbnails: returns the appended Uri only when a file exists
     * at its path, otherwise null.
     */
    private fun findPrivateMetadataUri(
        uri: Uri,
        metadataFileName: String
    ): Uri? {
        Uri.withAppendedPath(
            uri,
            metadataFileName
        ).also { metaUri ->
            metaUri.path?.also {
                if (File(it).exists()) {
                    return metaUri
                }
                return null
            } ?: return null
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun queryMediaStoreMetadataUri(
        context: Context,
        uri: Uri,
        metadataFileName: String
    ): Uri? {
        Logger.d(this, "getMetadataContentUriFromMediaStore")
        // Projects only _ID, because the result is turned into a content Uri by appending that id.
        context.contentResolver.query(
            uri,
            arrayOf(BaseColumns._ID),
            "${MediaStore.MediaColumns.DISPLAY_NAME} LIKE ?",
            arrayOf("$metadataFileName%"),
            "${MediaStore.Video.Media.DATE_ADDED} DESC"
        ).also { metaCursor ->
            Logger.d(this, "rows : ${metaCursor?.count ?: 0}")
            metaCursor?.also {
                if (it.moveToFirst()) {
                    val idColumn = it.getColumnIndex(BaseColumns._ID)
                    if (idColumn >= 0) {
                        val id = it.getInt(idColumn)
                        it.close()
                        // Builds a content Uri such as baseUri/42 for the row with _ID 42.
                        return Uri.withAppendedPath(uri, id.toString())
                    }
                } else {
                    it.close()
                }
            }
        }
        return null
    }

    /**
     * Also used for thumbnail files. Returns null when the Uri has no path or the file already
     * exists.
     */
    private fun createExternalMetadataFile(baseUri: Uri, metadataFileName: String): Uri? {
        Logger.d(this, "createNewExternalFileEntry")
        return Uri.withAppendedPath(baseUri, metadataFileName).also {
            it.path?.also { path ->
                if (!File(path).createNewFile()) {
                    return null
                }
            } ?: return null
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun createMediaStoreEntry(context: Context, baseUri: Uri, metadataFileName: String): Uri? {
        Logger.d(this, "createNewMediaStoreEntry")
        // The millisecond suffix gives each insert a distinct name, and the DESC sort in the query
        // picks the newest.
        val metadataFileNameWithTimeStamp =
            "$metadataFileName.${System.currentTimeMillis()}"
        return ContentValues().run {
            put(MediaStore.MediaColumns.TITLE, metadataFileNameWithTimeStamp)
            put(MediaStore.MediaColumns.MIME_TYPE, "audio/*")
            put(MediaStore.MediaColumns.DISPLAY_NAME, metadataFileNameWithTimeStamp)
            // insert returns null when the row can't be created, and callers treat null as
            // failure.
            context.contentResolver.insert(baseUri, this)
        }
    }

    @WorkerThread
    private fun writeThumbnailWithUri(
        request: DrawableMetadataRequest,
        baseUri: Uri,
        thumbnailDrawable: BitmapDrawable,
        thumbnailDrawableUri: Uri,
        drawableFileName: String,
        existingFile: Boolean = false
    ): Uri? {

        Logger.d(this, "writeThumbnailWithUri Uri($thumbnailDrawableUri)")

        try {
            // When openOutputStream returns null, nothing is written but the Uri is still returned
            // below.
            request.context.contentResolver.openOutputStream(thumbnailDrawableUri)?.also { targetGot ->
                try {
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    thumbnailDrawable.bitmap.compress(Bitmap.CompressFormat.PNG, 100, targetGot)
                    targetGot.close()
                } catch (e: IOException) {
                    Logger.e(this, e, "Thumbnail write failed:")
                    return null
                }
            }
            return thumbnailDrawableUri
        } catch (e: Exception) {
            Logger.e(this, e)
            return null
        }

    }

    /**
     * Returns a Uri only for private storage; for other storage types, both the lookup and the
     * creation branch give null.
     */
    @WorkerThread
    internal fun writeThumbnailTo(request: DrawableMetadataRequest, baseUri: Uri?): Uri? {
        Logger.d(this, "writeThumbnailTo $baseUri")
        baseUri?.also { uri ->

            val imageUrl = request.downloadRequest.content.getDownloadImageUrl()

            val imageTitle = request.downloadRequest.content.getDownloadTitle()

            // Without a drawable on the request, nothing is written and null is returned.
            request.drawableForContent?.also { thumbnailDrawable ->

                val drawableFileName = generateThumbnailFileName(imageUrl, imageTitle)

                resolveThumbnailUri(
                    request.context,
                    uri,
                    request.downloadManagerConfig,
                    drawableFileName
                )
                    ?.also { thumbnailDrawableUri ->
                        // The file existed so write over it.
                        return writeThumbnailWithUri(
                            request,
                            uri,
                            thumbnailDrawable,
                            thumbnailDrawableUri,
                            drawableFileName,
                            true
                        )

                    } ?: run {

                    Logger.i(this, "Existing thumbnail not found")

                    (if (request.downloadManagerConfig.storageType == AIMDownloadManagerConfig.StorageType.PRIVATE) {
                        createExternalMetadataFile(uri, drawableFileName)
                    } else {
                        null
                    })?.also { thumbnailDrawableUri ->
                        Logger.i(this, "New Uri for thumbnail created")

                        return writeThumbnailWithUri(
                            request,
                            uri,
                            thumbnailDrawable,
                            thumbnailDrawableUri,
                            drawableFileName
                        )

                    } ?: run {
                        Logger.i(this, "New Uri for thumbnail could not be created")
                    }

                }
            }

        }
        return null
    }

    /**
     * A null name gives null. For non-private storage, no lookup is done and null is returned.
     */
    private fun resolveThumbnailUri(
        context: Context,
        baseUri: Uri,
        config: DownloadConfig,
        thumbnailFileName: String?
    ): Uri? {
        thumbnailFileName?.also { thumbName ->
            return if (config.storageType == AIMDownloadManagerConfig.StorageType.PRIVATE) {
                findPrivateMetadataUri(baseUri, thumbName)
            } else {
                null
            }
        } ?: return null
    }

    @WorkerThread
    private fun deleteFileAtUri(uri: Uri): Boolean {
        uri.path?.also { path ->
            File(path).also { file ->
                if (file.exists()) {
                    return file.delete()
                }
            }
        }
        return false
    }

    private fun generateThumbnailFileName(imageUrl: String?, drawableId: String?) =
        md5(
            "$imageUrl$drawableId"
        )

    /**
     * False while no map is loaded.
     */
    fun contentExists(content: Downloadable) =
        metadataLiveData.value?.containsKey(generateMetadataId(content)) ?: false

    internal fun isDrawableReady(drawable: Drawable?, drawableId: String?) =
        drawable != null && drawableId != null

    /**
     * Acts only when an entry exists. It clears the content's file and image Uris, deletes the
     * thumbnail file immediately, then queues an IdMetadataRequest through updateMetadata.
     */
    fun deleteMetadata(context: Context, downloadRequest: DownloadRequest, config: DownloadConfig) {
        val id = generateMetadataId(downloadRequest.content)
        metadataLiveData.value?.get(id)?.also { metaData ->
            downloadRequest.content.setDownloadImageUri(null)
            downloadRequest.content.setDownloadFileUri(null)
            metaData.thumbnailUri?.also { thumbUri ->
                deleteFileAtUri(Uri.parse(thumbUri))
            }
            updateMetadata(
                IdMetadataRequest(
                    context.applicationContext,
                    config,
                    downloadRequest,
                    id
                )
            )
        }
    }

    /**
     * The SDK check runs first and short-circuits, so the RecoverableSecurityException type, added
     * in Q, is only tested on Q and later.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun isScopedStorageSecurityError(e: Exception, storageType: AIMDownloadManagerConfig.StorageType) =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException && storageType == AIMDownloadManagerConfig.StorageType.PUBLIC

    private fun fireDownloadEvent(event: AIMDownloadEvent) {
        // Events are delivered on the main dispatcher, so listeners may touch UI.
        CoroutineScope(Dispatchers.Main).launch {
            listener?.downloadEventReceived(event)
        }
    }

    fun applyContentUriAndThumbnail(content: Downloadable) {
        // Does nothing when no entry is loaded for the content's id.
        metadataLiveData.value?.get(generateMetadataId(content))?.also { metadata ->
            content.setDownloadFileUri(metadata.uriForContent?.let {
                Uri.parse(it)
            })
            // An entry created without a thumbnail stores "null", so this sets a Uri parsed from
            // that text rather than null.
            content.setDownloadImageUri(Uri.parse(metadata.thumbnailUri))
        }
    }

    internal fun notifyMetadataUpdated(
        request: MetadataRequestBase,
        metadata: DownloadMetadata?
    ) {
        request.downloadRequest.also {
            // Progress is reset to 0 before the META_DATA_UPDATED event is fired on the main
            // thread.
            it.progress = 0f
            fireDownloadEvent(
                AIMDownloadEvent(
                    this,
                    it,
                    AIMDownloadEvent.DownloadEventType.META_DATA_UPDATED,
                    metadata
                )
            )
        }
    }

    // endregion

}
