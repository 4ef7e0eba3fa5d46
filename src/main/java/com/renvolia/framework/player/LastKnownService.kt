/*
 * Copies the fields of a MediaService into a snapshot that Gson can turn into JSON, so the last
 * played service can be written to and read back from SharedPreferences under one key. The wrapped
 * service is marked @Transient, so Gson leaves it out and only the copied properties carry the
 * data. serialize and deSerialize build Gson with the same four adapter factories, so a string
 * written by one can be parsed by the other. A restored snapshot plays IP sources through Player,
 * has no advert config and can always be skipped.
 */
package com.renvolia.framework.player

import adapters2.AdapterFactories
import advert.AdvertConfig
import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import player.core.MediaService
import player.core.MediaSource
import org.json.JSONObject

/**
 * A snapshot of a [MediaService] that can be stored in and restored from [SharedPreferences].
 */
class LastKnownService(
    @Transient
    val service: MediaService
) : MediaService {

    companion object {

        /**
         * The single preferences key for the JSON snapshot; clear and fromSettings both use it.
         */
        const val PREF_LAST_KNOWN_SERVICE = "last_known_service"

        /**
         * apply updates the in-memory preferences at once and writes to disk in the background, so
         * the caller is not blocked.
         */
        fun clear(settings: SharedPreferences) {
            val editor = settings.edit()
            editor.remove(PREF_LAST_KNOWN_SERVICE)
            editor.apply()
        }

        /**
         * Returns null when nothing is stored under the key, otherwise the parsed snapshot; a
         * parse failure is not caught here and reaches the caller.
         */
        fun fromSettings(settings: SharedPreferences) =
            settings.getString(PREF_LAST_KNOWN_SERVICE, null)?.let {
                return@let deSerialize(it)
            }

        fun deSerialize(json: String): LastKnownService? {
            val builder = GsonBuilder()
            // This factory list must match the one in serialize, or stored JSON may not parse back
            // into the same subtypes.
            arrayOf<TypeAdapterFactory>(
                AdapterFactories.serviceAdapterFactory,
                AdapterFactories.sourceAdapterFactory,
                AdapterFactories.bearerIPAdapterFactory,
                AdapterFactories.bearerFileAdapterFactory
            ).forEach { builder.registerTypeAdapterFactory(it) }
            return builder.create()
                .fromJson<LastKnownService>(json, object : TypeToken<LastKnownService>() {}.type)
        }
    }

    fun serialize(): String {
        val builder = GsonBuilder()
        arrayOf<TypeAdapterFactory>(
            AdapterFactories.serviceAdapterFactory,
            AdapterFactories.sourceAdapterFactory,
            AdapterFactories.bearerIPAdapterFactory,
            AdapterFactories.bearerFileAdapterFactory
        ).forEach { builder.registerTypeAdapterFactory(it) }
        return builder.create().toJson(this, LastKnownService::class.java)
    }

    override var imageErrorUrl: String? = null
        private set
    override var imageErrorRes: Int? = null
        private set
    override var id: String? = null
        private set
    override var imageUrl: String? = null
        private set
    override var title: String? = null
        private set
    override var description: String? = null
        private set
    /**
     * -1 holds only until init copies the wrapped service's duration.
     */
    override var duration: Long? = -1
        private set
    override var sources: HashMap<SourceType, MutableList<MediaSource>> = HashMap()
        private set
    override var additionalMetaData: JSONObject? = JSONObject()

    /**
     * Runs after the property initializers above because it is declared after them, so the copied
     * values replace the defaults; placed above them, the defaults would overwrite the copies.
     */
    init {
        id = service.id
        imageUrl = service.imageUrl
        title = service.title
        description = service.description
        duration = service.duration
        sources = service.sources
        additionalMetaData = service.additionalMetaData
    }

    override val player: PlayerController get() = Player
    /**
     * Only IP sources are used; with no IP entry in the map this is null.
     */
    override val sourceForService: MediaSource? get() = sources[SourceType.IP]?.let { getNextAvailableSource(it) }
    override fun setAllSourcesFailedSate(failed: Boolean) {
        // Does nothing when the map has no IP list.
        sources[SourceType.IP]?.let { setAllSourcesFailedSate(it, failed) }
    }
    override fun canSkipService() = true
    override val advertConfig: AdvertConfig? get() = null
}
