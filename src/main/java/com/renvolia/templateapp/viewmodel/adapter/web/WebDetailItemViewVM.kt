/*
 * Holds the display data for one web-link row: init copies the link's thumbnail URL and title,
 * works out a station-specific fallback image, and then hands itself to the attached view for
 * binding.
 */
package com.renvolia.templateapp.viewmodel.adapter.web

import androidx.lifecycle.ViewModel
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import images.StationDefaultImage

class WebDetailItemViewVM(style: Styles.Style, strings: Languages.Language.Strings) :
    ViewHolderViewModel<WebDetailItemViewVM.View>() {

    interface View : ViewHolderViewModel.ViewBinder {
        override fun bindData(owner: ViewModel)
        fun bindData(vm: WebDetailItemViewVM)
    }

    var style: Styles.Style = style
    var strings: Languages.Language.Strings = strings

    /**
     * Must be assigned before it is read; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var primaryColor: PrimaryColor

    private var link: Startup.Station.Link? = null
    private var feature: Startup.Station.Feature? = null

    var imageUrl: String? = null
    var title: String? = null
    var defaultImageRes: Int? = null

    fun init(feature: Startup.Station.Feature, webLink: Startup.Station.Link) {
        this.link = webLink
        this.feature = feature
        imageUrl = webLink.thumbnailImageUrl
        title = webLink.title
        val featureId = feature.id
        val currentStation = TemplateAppCore.currentStation
        val stationId = currentStation?.stationId
        // Fallback image for this station/feature pair
        if (stationId != null && featureId != null)
            defaultImageRes = StationDefaultImage(stationId, featureId).resourceId
        // Binding happens only if a view is currently attached, and only after every field is set,
        // so the view sees a complete state.
        view?.bindData(this)
    }
    override fun onCleared() {
        super.onCleared()
    }
}
