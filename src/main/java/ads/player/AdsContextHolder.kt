/*
 * Stores a Context weakly through init so getContext can hand it out without keeping it alive.
 */
package ads.player

import android.content.Context
import java.lang.ref.WeakReference
import logging.Logger

/**
 * Ads context holder
 */
internal object AdsContextHolder {
    private lateinit var context: WeakReference<Context>

    /**
     * Throws before init runs; null once collected.
     */
    fun getContext(): Context? = context.get()

    /**
     * Store context
     * @param context context
     */
    fun init(context: Context) {
        Logger.d(this, "init")
        this.context = WeakReference(context)
    }
}
