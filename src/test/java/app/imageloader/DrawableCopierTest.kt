/*
 * Checks copyDrawable against Robolectric drawables built around a 4×3 all-red bitmap. The bitmap
 * on a drawable's shown layer comes back in a new Bitmap of the same size and colour, whether the
 * drawable is a plain BitmapDrawable or the top layer of a TransitionDrawable. A drawable whose
 * shown layer holds no bitmap gives null.
 */
package app.imageloader

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The image a view shows is copied as the placeholder while Glide loads the next one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DrawableCopierTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The bitmap is erased to red so that a copy can be checked by its size and by any one pixel.
     */
    private fun bitmapDrawable(): BitmapDrawable {
        val bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        return BitmapDrawable(context.resources, bitmap)
    }

    @Test
    fun theShownLayerOfACrossFadeIsCopiedIntoANewBitmap() {
        val shown = bitmapDrawable()
        // Layer 1 is the end of the cross-fade that is on screen. Layer 0, a blue colour, has to
        // be ignored by the copy.
        val crossFade = TransitionDrawable(arrayOf<Drawable>(ColorDrawable(Color.BLUE), shown))

        val copy = copyDrawable(context, crossFade) as BitmapDrawable

        // Reference inequality shows that a new Bitmap was made. The 4×3 size and the red pixel at
        // (1, 1) show that the content was carried over.
        assertNotSame(shown.bitmap, copy.bitmap)
        assertEquals(4, copy.bitmap.width)
        assertEquals(3, copy.bitmap.height)
        assertEquals(Color.RED, copy.bitmap.getPixel(1, 1))
    }

    @Test
    fun aDrawableWithoutABitmapGivesNoPlaceholder() {
        assertNull(copyDrawable(context, ColorDrawable(Color.GREEN)))
        // Here the bitmap is layer 0 and the shown layer is a colour, so the bitmap underneath is
        // not enough and nothing is copied.
        val crossFadeToColour = TransitionDrawable(arrayOf<Drawable>(bitmapDrawable(), ColorDrawable(Color.GREEN)))
        assertNull(copyDrawable(context, crossFadeToColour))
    }

    @Test
    fun aPlainBitmapIsCopiedToo() {
        val shown = bitmapDrawable()
        val copy = copyDrawable(context, shown)
        assertTrue(copy is BitmapDrawable && copy.bitmap !== shown.bitmap)
    }
}
