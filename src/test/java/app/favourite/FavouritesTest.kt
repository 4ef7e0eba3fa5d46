/*
 * Runs the app start-up, favourites a track, and waits until the favourites file has content. It
 * then cleans up the manager, empties its observed list and initialises it again, expecting the
 * track to be loaded back. Both the write and the reload are waited on with pumpUntil and a limit
 * of 10_000, polling until the condition holds.
 */
package app.favourite

import android.app.Activity
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.start.AppHostTestRunner
import com.renvolia.templateapp.start.AppStartup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.io.File

/**
 * A track favourited from a screen is written to the app's favourites file, and the favourites
 * are read back from it when the manager starts again.
 */
@RunWith(AppHostTestRunner::class)
class FavouritesTest {

    @Test
    fun favouriteIsSavedAndReadBack() {
        AppStartup.run()
        FavouritesManager.init() // as the start-up does when its data names a favourites feature
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val track = NowPlaying().apply { title = "Song"; artist = "Band" }

        // The activity is passed along with the track; the file checked afterwards is
        // favourite_tracks in that activity's files directory.
        FavouritesManager.toggleFavouriteTrack(activity, track)
        val file = File(activity.filesDir, "favourite_tracks")
        AppStartup.pumpUntil(10_000) { file.length() > 0 }
        assertTrue(file.length() > 0 && FavouritesManager.isTrackFavourited(track))

        // The observed list is emptied as well as cleaned up, so the later non-empty check can
        // only pass once the reload has put entries back.
        FavouritesManager.cleanUp()
        FavouritesManager.getFavouriteTracksObs().value = emptyList()
        FavouritesManager.init()
        AppStartup.pumpUntil(10_000) { FavouritesManager.getFavouriteTracksObs().value.orEmpty().isNotEmpty() }

        // The match is on uid and title only, so the artist plays no part in this check.
        assertEquals(listOf(track.uid to "Song"), FavouritesManager.getFavouriteTracksObs().value!!.map { it.uid to it.title })
    }
}
