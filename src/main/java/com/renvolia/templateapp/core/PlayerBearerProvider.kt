/*
 * Builds UrlStream bearers for playback: two station variants from a Startup.Station, plus one for
 * a standalone media URL and MIME type, each optionally carrying a Startup.Advert. It also exposes
 * the player controllers that consume UrlStream and OfflineStream items, and accepts ObleNo
 * settings for the IP provider.
 */
package com.renvolia.templateapp.core

import com.renvolia.framework.base.player.PlayerControlsBase
import com.renvolia.templateapp.core.startup.Startup
import player.core.OfflineStream
import player.core.UrlStream
import java.net.MalformedURLException

interface PlayerBearerProvider
{
	// Both station bearer methods can throw MalformedURLException when a stream URL cannot be
	// formed.
	@Throws(MalformedURLException::class)
	fun getHQIPBearerForStation(station: Startup.Station, imaAdvert: Startup.Advert?):UrlStream

	@Throws(MalformedURLException::class)
	fun getLQIPBearerForStation(station: Startup.Station, imaAdvert: Startup.Advert?):UrlStream

	// Media URL, MIME type and advert may all be null; this method declares no checked exception.
	fun getODIPBearerFor(theMediaUrl: String?, theMimeType: String?, persistPlaybackPosition: Boolean, imaAdvert: Startup.Advert?):UrlStream

	// ObleNo settings for the IP player provider; null when the start-up config has none.
	fun setIPPlayerProviderConfig(config: Startup.ObleNoSdk?)

	val iPPlayerProvider:PlayerControlsBase<*, UrlStream>

	val localPlayerProvider:PlayerControlsBase<*, OfflineStream>
}
