/*
 * Holds one menu entry: its feature, title and optional primary and secondary icons, each given by
 * URL or resource id, plus a showSecondary live-data flag that starts with no value.
 */
package app.home.feature

import androidx.lifecycle.MutableLiveData
import com.renvolia.templateapp.core.startup.Startup

class MenuItem(
    val featureId: String?,
    val feature: Startup.Station.Feature,
    val title: String?,
    val iconUrl: String? = null,
    val iconResId: Int? = null,
    val secondaryIconUrl: String? = null,
    val secondaryIconResId: Int? = null,
    val showSecondary: MutableLiveData<Boolean> = MutableLiveData()
)
