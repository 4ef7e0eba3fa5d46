/*
 * Keeps the user's favourite tracks in an observable map keyed by track uid, publishes its values
 * through LiveData and saves the whole list to a private app file whenever the map changes.
 * Calling init registers the change listener and starts a background read. Until that read
 * succeeds or fails, changes are held in memory only. When the read ends, stored and newly added
 * favourites are merged and written back. Reads and writes each run on their own thread but are
 * serialized by one synchronized dispatcher.
 */
package app.favourite

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.analytics.Analytics
import com.renvolia.templateapp.App
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import app.context2.ActivityLifecycleTracker
import logging.Logger
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object FavouritesManager {

    private const val FAV_FILE = "favourite_tracks"

    interface FavouritesReadCallback<T> {
        fun onFavouritesRead(favourites: T)
        fun onReadFailed()
    }

    /**
     * Any add or remove on the map, and so any toggle, funnels into a save through this listener.
     */
    private val mapChangedCallback = object : ObservableMap.OnMapChangedCallback<ObservableMap<String, FavouriteTrack>, String, FavouriteTrack>() {
        override fun onMapChanged(sender: ObservableMap<String, FavouriteTrack>?, key: String?) {
            updatePersistedFavouriteTracks()
        }
    }
    private var favouriteMap: ObservableMap<String, FavouriteTrack> = ObservableArrayMap()
    /**
     * Written on the background reader thread and read on whichever thread changes the map, so it
     * is volatile.
     */
    @Volatile
    private var favouritesLoaded = false
    private val favouritesLiveData = MutableLiveData<List<FavouriteTrack>>()
    private var initCallback: FavouritesReadCallback<List<FavouriteTrack>>? = null

    /**
     * After this, map changes are no longer saved until init is called again.
     */
    fun cleanUp() {
        favouriteMap.removeOnMapChangedCallback(mapChangedCallback)
        initCallback = null
    }

    fun getFavouriteTracksObs(): MutableLiveData<List<FavouriteTrack>> {
        return favouritesLiveData
    }

    /**
     * Resetting the flag first keeps changes made during the read from overwriting the file before
     * the stored favourites are merged in.
     */
    fun init() {
        favouritesLoaded = false
        favouriteMap.addOnMapChangedCallback(mapChangedCallback)
        FavouritesInitCallback().also {
            Logger.i(it, "Attempting to retrieve track favourites")
            readFileAsync(FAV_FILE, it)
            initCallback = it
        }
    }

    fun isTrackFavourited(track: TrackType): Boolean {
        return favouriteMap.containsKey(track.uid)
    }

    fun startObservingFavouriteTracks(observer: Observer<List<FavouriteTrack>>) {
        favouritesLiveData.observeForever(observer)
    }

    fun stopObservingFavouriteTracks(observer: Observer<List<FavouriteTrack>>) {
        favouritesLiveData.removeObserver(observer)
    }

    /**
     * Adding happens at once, but removing waits for the user to confirm in a dialog. The optional
     * callback gets true after an add or a confirmed removal and false on cancel. Either change
     * goes through the map listener, so the file is saved too.
     */
    fun toggleFavouriteTrack(
        activity: Activity,
        track: TrackType,
        callback: ((Boolean) -> Unit?)? = null
    ) {
        LanguagesFeedRepo.strings.also {
            activity.applicationContext.apply {
                if (isTrackFavourited(track)) {
                    Logger.i(this@FavouritesManager, "Track is favourited, do you want to remove?")
                    AlertDialog.Builder(activity)
                        .setTitle(it.remove_favourite)
                        .setMessage(it.are_you_sure)
                        .setPositiveButton(it.ok) { _, _ ->
                            Logger.i(this@FavouritesManager, "Removing track...")
                            // Inside the dialog's also block further down, it refers to the
                            // analytics event, not the strings object.
                            Toast.makeText(activity, it.track_removed_from_favourites, Toast.LENGTH_SHORT).show()
                            favouriteMap.remove(track.uid)
                            // setValue is used here, so this must run on the main thread, as a
                            // dialog button click does.
                            favouritesLiveData.setValue(favouriteMap.values.toList())
                            AnalyticsRepo.sendAnalyticEvent(
                                Analytics.newEvent(
                                    AnalyticsRepo.TemplateAppEventType.TRACK_FAVOURITE_REMOVED,
                                    ActivityLifecycleTracker.currentFragment?.let { fragment -> fragment::class.java }
                                ).also {
                                    // A missing title or artist is sent as an empty string rather
                                    // than skipped.
                                    it.values[AnalyticsRepo.TemplateAppPlaceHolderType.TRACK_TITLE] = track.title ?: ""
                                    it.values[AnalyticsRepo.TemplateAppPlaceHolderType.TRACK_ARTIST] = track.artist ?: ""
                                }
                            )
                            callback?.invoke(true)
                        }
                        .setNegativeButton(it.cancel) { _, _ ->
                            Logger.i(this@FavouritesManager, "Track remove canceled")
                            callback?.invoke(false)
                        }
                        .create()
                        .show()
                } else {
                    Logger.i(this@FavouritesManager, "Track is not currently favourited, favouriting...")
                    // Inside apply, this is the application context, so this toast is shown with
                    // that context rather than the activity.
                    Toast.makeText(this, it.track_added_to_favourites, Toast.LENGTH_SHORT).show()
                    favouriteMap[track.uid] = FavouriteTrack(track)
                    favouritesLiveData.setValue(favouriteMap.values.toList())
                    AnalyticsRepo.sendAnalyticEvent(
                        Analytics.newEvent(
                            AnalyticsRepo.TemplateAppEventType.TRACK_FAVOURITE_ADDED,
                            ActivityLifecycleTracker.currentFragment?.let { fragment -> fragment::class.java }
                        ).also {
                            it.values[AnalyticsRepo.TemplateAppPlaceHolderType.TRACK_TITLE] = track.title ?: ""
                            it.values[AnalyticsRepo.TemplateAppPlaceHolderType.TRACK_ARTIST] = track.artist ?: ""
                        }
                    )
                    callback?.invoke(true)
                }
            }
        }
    }

    fun updatePersistedFavouriteTracks() {
        Logger.d(this, "updatePersistedFavouriteTracks")
        // Until the saved favourites are read, writing is held back; the read merges and saves.
        if (!favouritesLoaded)
            return
        // The values are copied into an ArrayList, a Serializable snapshot that the writer thread
        // can use while the map keeps changing.
        ArrayList(favouriteMap.values).also {
            writeFileAsync(FAV_FILE, it)
        }
    }


    /**
     * Runs on the reader thread started by init, which is why it publishes with postValue rather
     * than setValue.
     */
    class FavouritesInitCallback : FavouritesReadCallback<List<FavouriteTrack>> {

        override fun onFavouritesRead(favourites: List<FavouriteTrack>) {
            Logger.i(this, "Track favourites found")
            // The callback is moved off the old map before it is replaced, and the new map is
            // filled before the callback is added; the file is rewritten only when favourites
            // were added before the read finished.
            favouriteMap.removeOnMapChangedCallback(mapChangedCallback)
            // Example: the file holds A and B, and the user added C during the read. The new map
            // then holds A, B and C, and because earlier is not empty, the file is rewritten. If
            // earlier also held B, putAll makes that newer entry replace the stored one.
            val earlier = favouriteMap
            ObservableArrayMap<String, FavouriteTrack>().also {
                for (favourite in favourites)
                    it[favourite.uid] = favourite
                it.putAll(earlier)
                favouriteMap = it
            }
            favouriteMap.addOnMapChangedCallback(mapChangedCallback)
            favouritesLoaded = true
            if (earlier.isNotEmpty())
                updatePersistedFavouriteTracks()
            favouritesLiveData.postValue(favouriteMap.values.toList())
        }

        /**
         * A missing file on first launch ends up here, because openFileInput throws
         * FileNotFoundException, an IOException. Saving is then allowed, and anything added during
         * the read is written at once.
         */
        override fun onReadFailed() {
            favouritesLoaded = true
            if (favouriteMap.isNotEmpty())
                updatePersistedFavouriteTracks()
        }
    }

    /**
     * Reads one serialized object and passes it to the callback, unchecked cast to T, before the
     * stream is closed. I/O and class errors are logged and reported through onReadFailed.
     */
    private fun <T> readFile(fileName: String, callback: FavouritesReadCallback<T>?) {
        try {
            App.instance?.context?.openFileInput(fileName).also { stream ->
                ObjectInputStream(stream).also {
                    val user = it.readObject()
                    callback?.onFavouritesRead(user as T)
                    it.close()
                }
            }?.close()
        } catch (e: IOException) {
            Logger.w(this, e, "Favourite read Error")
            callback?.onReadFailed()
        } catch (e: ClassNotFoundException) {
            Logger.w(this, e, "Favourite read Error")
            callback?.onReadFailed()
        } catch (e: ClassCastException) {
            Logger.w(this, e, "Favourite read Error")
            callback?.onReadFailed()
        }
    }

    /**
     * MODE_PRIVATE replaces the file's contents, so each save writes the full list instead of
     * appending to it. Write errors are only logged.
     */
    private fun <T> writeFile(fileName: String, user: T) {
        try {
            App.instance?.context?.openFileOutput(fileName, Context.MODE_PRIVATE).also { stream ->
                ObjectOutputStream(stream).also {
                    it.writeObject(user)
                    it.close()
                }
            }?.close()
        } catch (e: IOException) {
            Logger.w(this, e, "Favourites write Error")
        }
    }

    /**
     * Each save starts a new thread; saves are ordered only by which thread gets the lock first.
     */
    private fun <T> writeFileAsync(fileName: String, favorites: T) {
        Thread { dispatchFileOp(fileName, favorites, null, true) }
            .start()
    }

    private fun <T> readFileAsync(fileName: String, callback: FavouritesReadCallback<T>) {
        Thread { dispatchFileOp(fileName, null, callback, false) }
            .start()
    }

    // Synchronized so background reads and writes of the favourites file never overlap
    @Synchronized
    private fun <T> dispatchFileOp(
        fileName: String,
        favorites: T?,
        readCallback: FavouritesReadCallback<T>?,
        write: Boolean
    ) {
        if (write)
            writeFile(fileName, favorites)
        else
            readFile(fileName, readCallback)
    }
}
