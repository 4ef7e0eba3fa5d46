package app.station

import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.wearable.common.model.WearableRepo

/**
 * Registers with WearableRepo in init and unregisters in onViewCleared.
 */
class WearableVM : ViewHolderViewModel<Any>(), WearableRepo.StationChangeListener {

    private var listener: StationChanger? = null

    interface StationChanger {

        /**
         * A station picked on the paired wearable: switch to it.
         */
        fun changeStation(stationId: String) = TemplateAppCore.switchStationTo(stationId)

        fun changeStation(station: Startup.Station)
    }

    fun init(listener: StationChanger?) {
        this.listener = listener

        // Each call registers again, so call once per view; onViewCleared removes it.
        WearableRepo.addStationChangeListener(this)
    }

    /**
     * Nothing to do until the change completes.
     */
    override fun onChangeStationStarted(stationId: String?) {
    }

    override fun onChangeStationComplete(
        stationId: String?,
        success: Boolean
    ) {
        // Only switch when the wearable finished on a station other than the current one
        if (success && stationId != null && TemplateAppCore.currentStationId != stationId)  listener?.changeStation(stationId)
    }

    override fun onViewCleared() {
        super.onViewCleared()

        this.listener = null

        // Unregister so the repo stops calling back into a cleared view model.
        WearableRepo.removeStationChangeListener(this)
    }
}
