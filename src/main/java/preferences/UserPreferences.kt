/*
 * Keeps the user's default station id in the session's SharedPreferences and mirrors the matching
 * station into a LiveData that observers follow. Before init, and after clearDown, reads return
 * null. setUsersDefaultStation then stores nothing but still pushes a null station. Every write
 * goes through LiveData's value setter, so init, setUsersDefaultStation and clearDown must run on
 * the main thread.
 */
package preferences

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.templateapp.App
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup

/**
 * The user's own choices kept in the app settings: for now the station the user picked as default,
 * which the app opens on when it launches on the primary station.
 */
object UserPreferences {

    /**
     * Preference key under which the choice is stored; changing it loses choices already saved.
     */
    private const val KEY_USERS_DEFAULT_STATION_ID = "UsersDefaultStationId"

    private var appSettings: SharedPreferences? = null

    /**
     * Holds the station the user picked; observers hear each change of choice.
     */
    private val defaultStationLiveData = MutableLiveData<Startup.Station?>()

    /**
     * The id the user picked, or null while the user has picked none (or before init).
     */
    val usersDefaultStationId: String?
        get() = appSettings?.getString(KEY_USERS_DEFAULT_STATION_ID, null)

    /**
     * The station the user picked, or null when none is picked or the id names no known station.
     */
    val defaultStation: Startup.Station?
        get() = usersDefaultStationId?.let { TemplateAppCore.getStationWithId(it) }

    /**
     * Reads the stored choice from the session's app settings, once the start-up feed is in.
     */
    fun init(appSession: App.AppSession) {
        appSettings = appSession.appSettings
        // The station is resolved through TemplateAppCore, so an id that names no known station
        // publishes null.
        defaultStationLiveData.value = defaultStation
    }

    fun setUsersDefaultStation(stationId: String?) {
        // apply writes to disk later, but the read below already sees the new value from memory.
        // Passing null removes the entry, so it reads back as no choice.
        appSettings?.edit()?.putString(KEY_USERS_DEFAULT_STATION_ID, stationId)?.apply()
        // Observers are notified even when the id did not change, because setting a LiveData value
        // always dispatches.
        defaultStationLiveData.value = defaultStation
    }

    fun startObservingDefaultStation(observer: Observer<Startup.Station?>) {
        // observeForever ignores lifecycles, so an observer stays registered until
        // stopObservingDefaultStation gets the same instance. An observer added after a value was
        // set receives that value at once.
        defaultStationLiveData.observeForever(observer)
    }

    fun stopObservingDefaultStation(observer: Observer<Startup.Station?>) {
        defaultStationLiveData.removeObserver(observer)
    }

    /**
     * Drops the settings of the ended session; the stored choice stays for the next start.
     */
    fun clearDown() {
        // Only the reference goes; the stored id is untouched and observers receive null.
        appSettings = null
        defaultStationLiveData.value = null
    }
}
