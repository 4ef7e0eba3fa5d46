/*
 * Builds the circle image view with an attribute set, as inflation would, and checks that the src
 * image becomes its drawable.
 */
package com.renvolia.framework.mvvvm.view

import android.app.Application
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The circle image view as a layout declares it, with its image given as the source attribute.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AIMCircleImageViewTest {

    @Test
    fun `an image given in the layout is shown`() {
        // The source is a platform drawable, so the test needs no resources of its own.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.src, "@android:drawable/ic_delete")
            .build()

        // The two-argument constructor is the one layout inflation calls.
        val view = AIMCircleImageView(RuntimeEnvironment.getApplication(), attrs)

        assertNotNull(view.drawable)
    }
}
