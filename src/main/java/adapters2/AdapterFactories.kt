/*
 * Defines Gson runtime type adapter factories that let polymorphic values be written to and read
 * from JSON. Each factory is bound to one base type and maps a label, stored in a "type" property,
 * to one concrete subclass. The factories cover the stream, offline-stream, source, service and
 * Serializable hierarchies, and each takes effect only once it is registered with a Gson builder.
 * Changing a label changes the JSON these factories write and expect to read.
 */
package adapters2

import com.renvolia.framework.gson.RuntimeTypeAdapterFactory
import com.renvolia.framework.player.DefaultService
import com.renvolia.framework.player.LastKnownService
import java.io.Serializable
import java.util.ArrayList
import player.core.MediaService
import player.core.MediaSource
import player.core.OfflineStream
import player.core.UrlStream
import playlist.PLSPlaylistItem

object AdapterFactories {

/**
 * A UrlStream subclass that is not registered here has no label, so it cannot be written or read
 * through this factory.
 */
val bearerIPAdapterFactory: RuntimeTypeAdapterFactory<UrlStream> =
    RuntimeTypeAdapterFactory.of(UrlStream::class.java, "type")
        .registerSubtype(DefaultService.IpSource.MediaStream::class.java, "SimpleIPStream")
        .registerSubtype(
            DefaultService.OfflineSource.OfflineMediaStream::class.java,
            "SimpleIPODStream"
        )
        .registerSubtype(PLSPlaylistItem.PLSTrackItem::class.java, "DefaultPlaylistItem")

val bearerFileAdapterFactory: RuntimeTypeAdapterFactory<OfflineStream> =
    RuntimeTypeAdapterFactory.of(OfflineStream::class.java, "type")
        .registerSubtype(
            DefaultService.OfflineSource.FileStream::class.java,
            "SimpleIPFileStream"
        )

val sourceAdapterFactory: RuntimeTypeAdapterFactory<MediaSource> =
    RuntimeTypeAdapterFactory.of(MediaSource::class.java, "type")
        .registerSubtype(DefaultService.IpSource::class.java, "SimpleIPSource")
        .registerSubtype(DefaultService.OfflineSource::class.java, "SimpleIPODSource")

val serviceAdapterFactory: RuntimeTypeAdapterFactory<MediaService> =
    RuntimeTypeAdapterFactory.of(MediaService::class.java, "type")
        .registerSubtype(DefaultService::class.java, "SimpleIPService")
        .registerSubtype(LastKnownService::class.java, "WidgetService")

/**
 * Only ArrayList gets a label, so it is the only Serializable class this factory can resolve.
 */
val serializableAdapterFactory: RuntimeTypeAdapterFactory<Serializable> =
    RuntimeTypeAdapterFactory.of(Serializable::class.java, "type")
        .registerSubtype(ArrayList::class.java, "ArrayList")
}
