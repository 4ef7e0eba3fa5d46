/*
 * Closes the held splash advert on any click, and does nothing once cleanUp has cleared that
 * reference.
 */
package com.renvolia.framework.adverts.aim.view

import android.view.View

internal class SplashAdCloseListener(var view: AIMSplashAdView?) : View.OnClickListener {

    fun cleanUp() {
        view = null
    }

    override fun onClick(view: View?) {
        this.view?.closeAdvert()
    }

}
