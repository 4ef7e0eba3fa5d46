package com.renvolia.templateapp.utils

import app.share2.ShareContent
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.model.deeplink.generateCurrentStationDynamicLink

/**
 * Shares what the current station is playing: "<share_track_text> <track> - <artist> - <station>
 * @<handle>", with the track's art, and the station's dynamic link (the store page when no link
 * could be made). With no track on air the station alone is shared. The content reaches [callback]
 * once the link is made; it is null when there is no current station.
 */
fun shareNowPlaying(strings: Languages.Language.Strings, callback: (ShareContent?) -> Unit) {
    val station = TemplateAppCore.currentStation ?: return callback(null)
    val nowPlaying = TracksFeedRepo.getCurrentNowPlaying()
    generateCurrentStationDynamicLink { link ->
        val text = shareText(
            strings.share_track_text,
            joinParts(" - ", nowPlaying?.title, nowPlaying?.artist, onStation(station.name, station.twitterHandle)),
            link ?: TemplateAppCore.playStoreUrl
        )
        callback(ShareContent(text, nowPlaying?.imageUrl?.takeIf { it.isNotEmpty() }))
    }
}
