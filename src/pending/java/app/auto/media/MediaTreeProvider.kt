package app.auto.media

import android.content.SharedPreferences
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import com.renvolia.framework.androidauto.AndroidAutoController
import com.renvolia.framework.base.player.SourceType
import com.renvolia.templateapp.autmotiveservicelib.service.AutoLibService
import com.renvolia.templateapp.core.PlayerBearerProvider
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.startup.Startup.Station.Feed
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import app.config3.AppConfigReader
import feed2.Feed2
import media.MediaItemFactory
import player.core.MediaService
import kotlin.Pair

object MediaTreeProvider {

    const val MEDIA_ID_STATIONS = "MEDIA_ID_STATIONS"
    const val MEDIA_ID_ON_DEMAND = "MEDIA_ID_ON_DEMAND"
    const val MEDIA_ID_SEARCH = "MEDIA_ID_SEARCH"

    var isInitialised = false
    var isInitialising = false

    var searchListById = LinkedHashMap<String, MediaMetadataCompat>()

    var currentStationsMediaItemMap: HashMap<String, MediaMetadataCompat> = LinkedHashMap()
    var suggestedMediaItemsMap: HashMap<String, MediaMetadataCompat> = LinkedHashMap()
    private val onDemandChannelMediaItemMaps = hashMapOf<String, HashMap<String, MediaMetadataCompat>>()
    private val onDemandFeatureMediaItemMaps = hashMapOf<String, HashMap<String, MediaMetadataCompat>>()
    private var onDemandChannelItems = hashMapOf<String, List<ODItem>>()
    private var onDemandFeatureItems = hashMapOf<String, List<ODItem>>()

    private var lastSearchResults = arrayListOf<MediaService>()

    val searchResults: List<MediaService>?
        get() = null

    //region private fun getMusicType
    private fun getMusicType(
        item: MediaService
    ): String? = when (item.sourceForService?.sourceType) {
        SourceType.IP -> MediaItemFactory.MUSIC_TYPE_LIVE
        SourceType.IP_OD -> MediaItemFactory.MUSIC_TYPE_OD
        else -> null
    }
    //endregion

    fun clearDown() {
        // Only the flags are reset; the cached maps and search results are kept.
        isInitialised = false
        isInitialising = false
    }

    fun createMediaMetaDataForSearchResults(items: List<MediaService>): LinkedHashMap<String, MediaMetadataCompat> {
        val retList = LinkedHashMap<String, MediaMetadataCompat>()

        items.forEach { sr ->

            val mediaId = hashMapOf(
                "id" to sr.id
            )

            // The key is the map's toString plus the music type, for example "{id=42}|" followed
            // by the live or on-demand type. A service with no matching source type gives "null"
            // after the bar. Two services with the same id and type overwrite each other, and
            // insertion order is kept.
            retList[mediaId.toString() + "|" + getMusicType(sr)] =
                createMediaMetaDataFromService(sr, mediaId)
        }

        return retList
    }

    /**
     * The media id passed to the factory is built the same way as the keys in the create methods,
     * so a key in those maps and the id stored in its metadata match. A null description becomes
     * an empty string, and suggestionTitle, when given, replaces the service title.
     */
    fun createMediaMetaDataFromService(item: MediaService, map: Map<String, String?>, suggestionTitle: String? = null): MediaMetadataCompat =
        MediaItemFactory.createMediaMetaData(
            map.toString() + "|" + getMusicType(item),
            item.description ?: "",
            0,
            item.imageUrl,
            suggestionTitle?: item.title
        )

    fun createMediaMetaDataFromServices(
        items: List<MediaService>,
        featureId: String,
        feedId: String,
    ): LinkedHashMap<String, MediaMetadataCompat> {

        val retList = LinkedHashMap<String, MediaMetadataCompat>()

        // HashMap toString order follows hashing, not the order written, so any code that parses
        // or compares these ids must build them the same way rather than rely on the field order.
        items.forEach { sr ->
            val mediaId = hashMapOf(
                "odId" to sr.id,
                "featureId" to featureId,
                "feedId" to feedId
            )

            retList[mediaId.toString() + "|" + getMusicType(sr)] =
                createMediaMetaDataFromService(sr, mediaId)
        }
        return retList
    }

    fun createMediaMetaDataFromServices(
        items: List<MediaService>,
        featureId: String
    ): LinkedHashMap<String, MediaMetadataCompat> {

        val retList = LinkedHashMap<String, MediaMetadataCompat>()

        items.forEach { sr ->
            val mediaId = hashMapOf(
                "odId" to sr.id,
                "featureId" to featureId
            )

            retList[mediaId.toString() + "|" + getMusicType(sr)] =
                createMediaMetaDataFromService(sr, mediaId)
        }

        return retList
    }

    fun createMediaMetaDataFromStationServices(stations: List<MediaService>): LinkedHashMap<String, MediaMetadataCompat> {
        val retList = LinkedHashMap<String, MediaMetadataCompat>()

        stations.forEach { s ->

            val mediaId = hashMapOf("stationId" to s.id)

            retList[mediaId.toString() + "|" + getMusicType(s)] =
                createMediaMetaDataFromService(s, mediaId)
        }

        return retList
    }

    fun generateBrowsableMediaItem(mediaId: String, title: String): MediaItem =
        MediaItem(
            MediaDescriptionCompat.Builder()
                .setMediaId(mediaId)
                .setTitle(title)
                .build(),
            MediaItem.FLAG_BROWSABLE
        )

    fun generateBrowsableMediaItem(mediaId: String?, title: String?, imageURI: Uri?): MediaItem =
        MediaItem(
            MediaDescriptionCompat.Builder()
                .setMediaId(mediaId)
                .setTitle(title)
                .setIconUri(imageURI)
                .build(),
            MediaItem.FLAG_BROWSABLE
        )

    fun getContentFeedsForStation(
        stationId: String
    ): Pair<ArrayList<Feed2<*>>, ArrayList<Feed2<*>>> {
        val feedsList = arrayListOf<Feed2<*>>()
        val savedFeedsList = arrayListOf<Feed2<*>>()

        // on demand feeds for a station
        ODFeedRepo.getFeedsForStation(stationId)?.let { feedsList.addAll(it) }
        // schedule feed
        ScheduleFeedRepo.feed?.let { feedsList.add(it) }
        return Pair(feedsList, savedFeedsList)
    }

    fun getCurrentStation(): Station? = TemplateAppCore.currentStation

    fun getFeatureById(stationId: String, id: String) = StartupFeedRepo.getFeatureById(stationId, id)

    fun getODChannelsMediaItemsFor(
        feeds: List<Feed>,
        stationId: String,
        featureId: String
    ): List<MediaItem> {

        val channelMediaItems = arrayListOf<MediaItem>()

        feeds.forEach { feed ->
            if (feed.id != null) {
                // Channel ids carry stationId, featureId and feedId after the on-demand prefix;
                // feeds without an id are skipped and produce no item.
                val menuMediaId = hashMapOf(
                    "stationId" to stationId, "featureId" to featureId,
                    "feedId" to feed.id
                )
                val thumbnailImageUri = feed.thumbnailImageUrl?.let { AndroidAutoController.getArtUri(it) }
                channelMediaItems.add(
                    generateBrowsableMediaItem(
                        MEDIA_ID_ON_DEMAND + "|" + menuMediaId.toString(),
                        feed.title,
                        thumbnailImageUri
                    )
                )
            }
        }

        return channelMediaItems
    }

    fun getODFeatureMediaItems(stationId: String): List<MediaItem> {

        val featureMediaItems = arrayListOf<MediaItem>()

        ODFeedRepo.getFeaturesForStation(stationId)?.forEach { feature ->
            if (feature.id != null) {
                val menuImageUri = feature.menuImageUrl?.let { AndroidAutoController.getArtUri(it) }

                val menuMediaId = hashMapOf(
                    "stationId" to stationId, "featureId" to feature.id
                )
                featureMediaItems.add(
                    generateBrowsableMediaItem(
                        MEDIA_ID_ON_DEMAND + "|" + menuMediaId.toString(),
                        feature.title,
                        menuImageUri
                    )
                )
            }
        }

        return featureMediaItems
    }

    fun getODFeaturesForStation(stationId: String): List<Feature>? = ODFeedRepo.getFeaturesForStation(stationId)

    fun getODMediaItemsFor(
        featureId: String,
        feedId: String
    ): List<MediaItem> {
        val itemsList = ODFeedRepo.getODItemsForId(featureId, feedId)
        return when {
            // Null and empty both return an empty list, so callers never receive null.
            itemsList.isNullOrEmpty() -> arrayListOf()
            else -> getODMediaItemsFor(
                featureId,
                feedId,
                itemsList
            )
        }
    }

    fun getODMediaItemsFor(featureId: String): List<MediaItem> {
        // Items come from the feed's value, which may be null before the feed has loaded; that
        // case returns an empty list.
        val itemsList = ODFeedRepo.getODItemsForFeed(featureId)?.value
        return when {
            itemsList.isNullOrEmpty() -> arrayListOf()
            else -> getODMediaItemsFor(
                featureId,
                itemsList
            )
        }
    }

    fun getOnDemandChannelItemsFor(feedId: String) = onDemandChannelItems[feedId]

    fun getOnDemandChannelMediaMetadataItemMapFor(feedId: String) =
        onDemandChannelMediaItemMaps[feedId]

    fun getOnDemandFeatureItemsFor(featureId: String) = onDemandFeatureItems[featureId]

    fun getOnDemandFeatureMediaMetadataItemMapFor(featureId: String) =
        onDemandFeatureMediaItemMaps[featureId]

    fun getStationDirectoryStationMediaItem(station: Station, suggestionTitle: String? = null): MediaItem? {
        // This replaces the whole station map with one entry, so any earlier stations held in it
        // are dropped.
        currentStationsMediaItemMap = createMediaMetaDataFromStationServices(listOf(station))
        return getStationMediaItem(station, suggestionTitle)
    }

    fun getStationIdx(station: Station): Int = TemplateAppCore.getStationIdx(station)

    fun getStationMediaItem(station: Station, suggestionTitle: String? = null): MediaItem? {
        // create and return a stations media item
        val mediaId = hashMapOf("stationId" to station.id)

        val mediaItem = MediaItemFactory.createPlayableItem(
            createMediaMetaDataFromService(station, mediaId, suggestionTitle),
            MEDIA_ID_STATIONS
        )

        // The factory may return null, and that null is passed straight to the caller.
        if (mediaItem != null) {
            return mediaItem
        }

        return null
    }

    // get Stations into a List array
    fun getStations(): List<Station> = TemplateAppCore.stations

    // get a List of MediaItems to browse
    fun getStationsMediaItems(): List<MediaItem> {
        val stationsList = arrayListOf<MediaItem>()

        StartupFeedRepo.getStations().let { stations ->

            // create a HashMap of mediaItems and a station
            currentStationsMediaItemMap = createMediaMetaDataFromStationServices(stations)

            // for every station create and add a stations media item
            stations.forEach { station ->
                // if no ondemand feature add a playable station media item else add a browsable one
                if (TemplateAppCore.getCyreZoByType(station.stationId ?: "", FeatureType.ON_DEMAND).isEmpty()) {
                    // create and return a stations media item
                    val mediaId = hashMapOf("stationId" to station.id)
                    val mediaItem = MediaItemFactory.createPlayableItem(
                        createMediaMetaDataFromService(station, mediaId),
                        MEDIA_ID_STATIONS
                    )
                    if (mediaItem != null) {
                        stationsList.add(mediaItem)
                    }
                } else {
                    val stationImageUri = station.lockScreenLogoUrl?.let {
                        AndroidAutoController.getArtUri(it)
                    }

                    val mediaId = hashMapOf("stationId" to station.stationId)
                    stationsList.add(
                        generateBrowsableMediaItem(
                            MEDIA_ID_STATIONS + "|" + mediaId.toString(),
                            station.name,
                            stationImageUri
                        )
                    )
                }
            }
        }
        return stationsList
    }


    /**
     * Ids use the stations prefix here, not the on-demand one, so these items are browsed under
     * the stations branch. The prefix and the title are joined by a single space.
     */
    fun getStationsODFeatureMediaItems(stationId: String, prefix: String): List<MediaItem> {

        val featureMediaItems = arrayListOf<MediaItem>()

        ODFeedRepo.getFeaturesForStation(stationId)?.forEach { feature ->
            if (feature.id != null) {
                val menuImageUri = feature.menuImageUrl?.let { AndroidAutoController.getArtUri(it) }

                val menuMediaId = hashMapOf("stationId" to stationId, "featureId" to feature.id)
                featureMediaItems.add(
                    generateBrowsableMediaItem(
                        MEDIA_ID_STATIONS + "|" + menuMediaId.toString(),
                        prefix + " " + feature.title,
                        menuImageUri
                    )
                )

            }
        }

        return featureMediaItems
    }

    // browsable items for the stations that have on demand features
    fun getStationsOnDemandBrowsableMediaItems(): List<MediaItem> {
        return StartupFeedRepo.getStations().mapNotNull { station ->

            val onDemandFeature = station.getFeatureByType(FeatureType.ON_DEMAND)?.takeIf { it.isNotEmpty() }
                ?: return@mapNotNull null

            val stationName = station.stationId
            val stationImageUri = station.lockScreenLogoUrl?.let {
                AndroidAutoController.getArtUri(it)
            }
            val mediaId = hashMapOf("stationId" to stationName)

            generateBrowsableMediaItem(
                MEDIA_ID_ON_DEMAND + "|" + mediaId.toString(),
                station.name,
                stationImageUri
            )
        }
    }

    // get Suggestions into Media Items
    fun getSuggestedMediaItems(
        stations: List<Station>,
        suggestionTitle: String? = null
    ): List<MediaItem> {
        // The suggestion map holds every given station, even one whose item comes back null below.
        suggestedMediaItemsMap = createMediaMetaDataFromStationServices(stations)
        val stationsList = mutableListOf<MediaItem>()

        stations.forEach { station ->

            getSuggestionMediaItem(station, null)?.let {
                stationsList.add(
                    it
                )
            }
        }
        return stationsList
    }

    fun getSuggestionMediaItem(station: Station, suggestionTitle: String? = null): MediaItem? {
        // create and return a stations media item
        val mediaId = hashMapOf("stationId" to station.id)

        val mediaItem = MediaItemFactory.createPlayableItem(
            createMediaMetaDataFromService(station, mediaId, suggestionTitle),
            "__SUGGESTED__"
        )

        if (mediaItem != null) {
            return mediaItem
        }

        return null
    }

    fun hasODMediaItemsFor(featureId: String): Boolean {
        val itemsList = ODFeedRepo.getODItemsForFeed(featureId)?.value
        return when {
            itemsList.isNullOrEmpty() -> false
            else -> true
        }
    }

    fun hasODMediaItemsFor(
        featureId: String, feedId: String
    ): Boolean {
        val itemsList = ODFeedRepo.getODItemsForId(featureId, feedId)
        return when {
            itemsList.isNullOrEmpty() -> false
            else -> true
        }
    }

    fun init(
        config: AppConfigReader,
        appPackageName: String,
        apps1Username: String,
        apps1Password: String,
        appSettings: SharedPreferences,
        privacyGateEnabled: Boolean = false,
        playerProviderResolver: PlayerBearerProvider,
        initialStationId: String? = null,
    ) {
        TemplateAppCore.init(
            config,
            appPackageName,
            apps1Username,
            apps1Password,
            appSettings,
            privacyGateEnabled,
            playerProviderResolver,
            initialStationId
        )
    }

    fun isCurrentStation(stationId: String): Boolean {
        return TemplateAppCore.isCurrentStation(stationId)
    }

    fun setPrivacyPolicyAccepted() {
        TemplateAppCore.setPrivacyPolicyAccepted()
    }

    // - search
    fun startSearch(query: String, autoLibService: AutoLibService) {
        // Both halves of the pair are flattened in order, first then second, and only the
        // MediaService part of each entry is kept.
        val searchResults = TemplateAppCore.startSearch(query)
        val completeResults = arrayListOf<MediaService>()
        if (searchResults.first.isEmpty().not()) {
            searchResults.first.forEach { result ->
                completeResults.add(result.second)
            }
        }
        if (searchResults.second.isEmpty().not()) {
            searchResults.second.forEach { result ->
                completeResults.add(result.second)
            }
        }
        // The stored list is replaced before the service is told, so it always matches the last
        // results handed on.
        lastSearchResults = completeResults
        autoLibService.handleSearchResults(query, completeResults)
    }

    fun switchStationTo(stationId: String) {
        TemplateAppCore.switchStationTo(stationId)
    }

    fun getODMediaItemsFor(
        featureId: String, feedId: String, odItems: List<ODItem>
    ): List<MediaItem> {

        // At most the first 100 items are kept; subList returns a view over odItems, so the cached
        // list and the browse list reflect that same slice. With 250 items, 100 are shown and
        // cached; with 40, all 40.
        val itemsCount = odItems.size.coerceAtMost(100)
        val mediaItems = odItems.subList(0, itemsCount)
        val mediaMetaDataItemsMap = createMediaMetaDataFromServices(
            mediaItems,
            featureId,
            feedId,
        )
        // The metadata map and the item list are cached under feedId so later lookups by feedId
        // find exactly the items returned here; a second call for the same feedId replaces both.
        onDemandChannelMediaItemMaps[feedId] = mediaMetaDataItemsMap
        onDemandChannelItems[feedId] = mediaItems

        val menuMediaId = hashMapOf("featureId" to featureId, "feedId" to feedId)

        return MediaItemFactory.createPlayableItemsList(
            mediaMetaDataItemsMap,
            MEDIA_ID_ON_DEMAND + "|" + menuMediaId.toString()
        )
    }

    fun getODMediaItemsFor(

        featureId: String, odItems: List<ODItem>
    ): List<MediaItem> {

        // At most the first 100 items are kept, as in the feed overload; the caches below hold
        // only this slice.
        val itemsCount = odItems.size.coerceAtMost(100)
        val mediaItems = odItems.subList(0, itemsCount)
        val mediaMetaDataItemsMap = createMediaMetaDataFromServices(
            mediaItems,
            featureId
        )
        // Cached under featureId, so this overload and the feed overload keep separate caches even
        // when an id string is shared.
        onDemandFeatureMediaItemMaps[featureId] = mediaMetaDataItemsMap
        onDemandFeatureItems[featureId] = mediaItems

        val menuMediaId = hashMapOf("featureId" to featureId)

        return MediaItemFactory.createPlayableItemsList(
            mediaMetaDataItemsMap,
            MEDIA_ID_ON_DEMAND + "|" + menuMediaId.toString()
        )
    }
}
