package com.renvolia.templateapp.viewmodel.adapter.area

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel

/**
 * Row view model for one area; it tracks whether that area is the app's current area and reports
 * taps to the bound view.
 */
class AreaRowVM : ViewHolderViewModel<AreaRowVM.AreaRowView>() {

    var area: Startup.Area? = null
    private var appAreaObs: ObservableField<Startup.Area?>? = null

    interface AreaRowView : ViewHolderViewModel.ViewBinder {
        fun bindData(vm: AreaRowVM) {}
        fun onAreaSelected(area: Startup.Area)
    }

    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style
    var isSelected: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Held in a field so that onCleared can remove the same callback instance that init added.
     */
    private val appAreaListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            refreshSelection(area, appAreaObs)
        }
    }

    // A row is selected when its area is the same instance as the app's current area.
    private fun refreshSelection(area: Startup.Area?, appAreaObservable: ObservableField<Startup.Area?>?) {
        if (area == null) return
        appAreaObservable?.let { obs ->
            val selectedArea = obs.get()
            isSelected.value = selectedArea === area
        }
    }

    fun init(area: Startup.Area) {
        this.area = area
        // The observable is kept so the callback can be removed from it later, even if the
        // app-wide reference changes.
        appAreaObs = TemplateAppCore.getAppAreaObs()
        appAreaObs?.addOnPropertyChangedCallback(appAreaListener)
        // The first read is needed because the callback fires only on later changes.
        refreshSelection(area, appAreaObs)
    }

    override fun onCleared() {
        super.onCleared()
        appAreaObs?.removeOnPropertyChangedCallback(appAreaListener)
    }

    fun selectArea() {
        area?.let { a ->
            view?.onAreaSelected(a)
        }
    }
}
