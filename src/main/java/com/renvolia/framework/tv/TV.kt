/*
 * Keeps a weak reference to the context given to init, which also clears RowAdapter's remembered
 * highlight position, and reports whether the device declares the system feature checked by
 * hasFireTvFeature.
 */
package com.renvolia.framework.tv

import android.annotation.SuppressLint
import android.content.Context
import java.lang.ref.WeakReference
import app.ui.row.RowAdapter

@SuppressLint("StaticFieldLeak")
object TV {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        TV.context = WeakReference(context)
        RowAdapter.clearLastHighlightedPosition(context)
    }

    // Evaluated once on first access; false if the context has been collected
    private val fireTvLazy: Boolean by lazy {
        // Reads context when first evaluated, so init must have run by then.
        TV.context.get()?.let { hasFireTvFeature(it) } ?: false
    }

    internal fun hasFireTvFeature(context: Context): Boolean =
        context.packageManager.hasSystemFeature("amazon.hardware.fire_tv")

    /**
     * Cached after the first read, so a later init with another context does not change it.
     */
    val isFireTv; get() = fireTvLazy
}
