package com.renvolia.framework.player.common.playlist

import com.renvolia.framework.player.common.playlist.m3u.M3UPlaylistParser
import com.renvolia.framework.utils.extensions.hasExtension
import player.core.MediaUrlTransformer
import player.core.Playlist
import player.core.PlaylistParser
import player.core.UrlStream
import parser.BasePlsParser
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import playlist.PlsParser
import java.net.MalformedURLException
import java.net.URL

suspend fun UrlStream.parseForPlaylist(
        isHQ: Boolean,
        interceptor: PlaylistParser? = null,
        mediaURLTransformer: MediaUrlTransformer? = null,
        parentScope: CoroutineScope): Playlist? =
        // return null if the stream's mediaUrl is null
        mediaUrl?.let { streamUrl ->

            // check if we have a interceptor for this stream
            val interceptResult = interceptor?.parseForPlaylist(this)
            // An interceptor that returns a parser takes precedence, and the media URL transformer
            // is never applied to its URL.
            if (interceptResult != null) {
                // if so, send off to interceptor and return result
                return interceptResult.parseFromUrl(isHQ, streamUrl, mimeType, shouldPersistPlaybackPosition(), extras
                        ?: hashMapOf(), parentScope)
            }

            // translate media URL if transformer has been set
            val mediaUrl = mediaURLTransformer?.transformMediaURL(streamUrl, this) ?: streamUrl

            // No interceptor result, resolve which parser to use based on file extension
            var url: URL? = null
            // A URL that fails to parse is logged, and the function then returns null instead of
            // throwing.
            try {
                url = URL(mediaUrl)
            } catch (e: MalformedURLException) {
                Logger.e(this, e, "Error parsing playlist url $streamUrl")
            }
            url?.let { _url ->

                val t = when {

                    // m3u8 - use BasePlsParser
                    _url.hasExtension("m3u8") -> {
                        // The m3u8 check comes before the m3u check, so an m3u8 URL is never
                        // handed to the m3u parser.
                        BasePlsParser()
                    }

                    // m3u - use M3UPlaylistParser
                    _url.hasExtension("m3u") -> {
                        M3UPlaylistParser()
                    }

                    // .pls - use PlsParser
                    _url.hasExtension("pls") -> {
                        PlsParser()
                    }

                    // DEFAULT - fall back onto BasePlsParser
                    else -> {
                        // Any other extension, including none at all, falls back to this parser.
                        BasePlsParser()
                    }
                }
                // Hands the transformed URL to the parser, together with this stream's mime type,
                // persistence flag and extras; empty extras are used when the stream has none.
                t?.run {
                    return parseFromUrl(isHQ, mediaUrl, this@parseForPlaylist.mimeType, this@parseForPlaylist.shouldPersistPlaybackPosition(), this@parseForPlaylist.extras
                            ?: hashMapOf(), parentScope)
                }
            }

            // Reached only when the URL could not be parsed.
            null
        }
