/*
 * Builds share contents for tracks, on-demand items, articles, web pages and social posts from one
 * pair of helpers. joinParts trims each part, drops null and blank ones, joins the rest and
 * returns null when nothing is left. shareText puts the lead-in and subject on one line and the
 * trimmed link on the next, omitting either line when it is empty.
 */
package com.renvolia.templateapp.utils

import app.share2.ShareContent

/*
 * The share texts of the app. Each is the lead-in text of the languages feed (share_track_text,
 * share_podcast_text, share_article_text, ...), then what is shared, the station it is on with its
 * Twitter handle as a mention, and the link on a line of its own. Missing or blank parts are left
 * out, so a share never carries "null" or doubled spaces.
 */

/**
 * A track: "<text> <track> - <artist> - <station> @<handle>" and the store link.
 */
fun shareTrack(
    shareTrack: String,
    track: String?,
    artist: String?,
    stationName: String?,
    stationTwitterHandle: String?,
    storeLink: String
): ShareContent = ShareContent(
    shareText(shareTrack, joinParts(" - ", track, artist, onStation(stationName, stationTwitterHandle)), storeLink)
)

/**
 * An on-demand item (podcast episode): "<text> <title> - <station> @<handle>" and its link.
 */
fun shareOnDemand(
    shareText: String,
    podcastTitle: String?,
    stationName: String?,
    stationHandle: String?,
    url: String
): ShareContent = ShareContent(
    shareText(shareText, joinParts(" - ", podcastTitle, onStation(stationName, stationHandle)), url)
)

/**
 * A news article: "<text> <title> - <station> @<handle>" and the article's link.
 */
fun shareArticle(
    title: String?,
    shareText: String,
    stationName: String,
    twitterHandle: String?,
    link: String
): ShareContent = ShareContent(
    shareText(shareText, joinParts(" - ", title, onStation(stationName, twitterHandle)), link)
)

/**
 * A web page: its title and its address.
 */
fun shareWebsite(shareTitle: String, url: String): ShareContent = ShareContent(shareText(null, shareTitle, url))

/**
 * A social post: its text and its link.
 */
fun shareSocialItem(text: String, link: String): ShareContent = ShareContent(shareText(null, text, link))

// The station's name followed by its Twitter handle as a mention ("@" added when missing).
internal fun onStation(stationName: String?, twitterHandle: String?): String? {
    // For example, " @radio " and "radio" both become "@radio"; a handle of only "@" or spaces
    // gives no mention, leaving just the name.
    val mention = twitterHandle?.trim()?.removePrefix("@")?.takeIf { it.isNotEmpty() }?.let { "@$it" }
    return joinParts(" ", stationName, mention)
}

internal fun joinParts(separator: String, vararg parts: String?): String? =
    parts.mapNotNull { part -> part?.trim()?.takeIf { it.isNotEmpty() } }
        .joinToString(separator)
        .takeIf { it.isNotEmpty() }

// Lead-in and subject on the first line, the link on the second.
internal fun shareText(leadIn: String?, subject: String?, link: String?): String =
    listOfNotNull(joinParts(" ", leadIn, subject), link?.trim()?.takeIf { it.isNotEmpty() })
        .joinToString("\n")
