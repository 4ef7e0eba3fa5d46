@file:JvmName("WebLinksBindingAdapter")

package com.renvolia.templateapp.view.view

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvolia.templateapp.DimenRes
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import disposable.Disposable
import kotlin.math.roundToInt
import app.webdetail.WebDetailAdapter

fun WebDetailItemRecyclerView.setWebLinks(
        feature: Startup.Station.Feature?,
        links: List<Startup.Station.Link>?,
        owner: LifecycleOwner?,
        listener: WebListCallback?,
        isCustomFeature: Boolean
) {
    if (owner != null) {
        feature ?: return

        // THEME_TWO and THEME_THREE lay out as a two-column grid. Every other layout, including
        // null, is a single vertical list.
        layoutManager = if (feature.layout == Startup.LayoutType.THEME_TWO || feature.layout == Startup.LayoutType.THEME_THREE) {
            GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false)
        } else {
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        val adapter = WebDetailAdapter(
                context,
                owner,
                feature.layout ?: Startup.LayoutType.THEME_ONE,
                LanguagesFeedRepo.strings,
                TemplateAppCore.currentStationStyle,
                links ?: listOf(),
                feature,
                listener
        )

        setAdapter(adapter)

        // Custom features get bottom padding equal to the play bar height, and drawing is not
        // clipped, so the last item can scroll clear of the bar.
        if (isCustomFeature) {
            val bottom = context.resources.getDimension(DimenRes.play_bar_height)
            setPadding(paddingLeft, paddingTop, paddingRight, bottom.roundToInt())
            clipToPadding = false
            clipChildren = false
        }

        // The adapter is released when the listener disposes its resources. With no listener,
        // nothing is registered.
        listener?.acquire(object : Disposable {
            override fun dispose() = cleanUp()
        })
    }
}
