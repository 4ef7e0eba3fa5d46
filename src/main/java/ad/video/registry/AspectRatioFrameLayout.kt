/*
 * Makes a FrameLayout fit a target width-to-height ratio. After normal measurement, onMeasure
 * compares the measured box's ratio with aspectRatio. When they differ by more than about 1%, it
 * changes one side as resizeMode directs and measures again with exact sizes. Setting either
 * property triggers a new layout only when its value actually changes.
 */
package ad.video.registry

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ad.core.video.VideoResizeMode
import kotlin.math.abs

internal class AspectRatioFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var resizeMode = VideoResizeMode.FIT
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    var aspectRatio = 0f
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    private val aspectTolerance = 0.01f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // A ratio of zero or below means no ratio is known, so the default measurement is kept.
        if (aspectRatio <= 0f)
            return

        var width = measuredWidth
        var height = measuredHeight

        val viewAspectRatio = width / height.toFloat()
        // This is the relative mismatch. For example, with aspectRatio 1.778 (16:9) in a 1000x1000
        // box, viewAspectRatio is 1 and the deformation is 0.778, so FIT gives height 562 and ZOOM
        // gives width 1778.
        val aspectDeformation = aspectRatio / viewAspectRatio - 1

        // Mismatches within 1% are left alone to avoid needless remeasuring.
        if (abs(aspectDeformation) <= aspectTolerance)
            return

        when (resizeMode) {
            VideoResizeMode.FIXED_WIDTH -> height = (width / aspectRatio).toInt()
            VideoResizeMode.FIXED_HEIGHT -> width = (height * aspectRatio).toInt()
            VideoResizeMode.ZOOM -> if (aspectDeformation > 0)
                width = (height * aspectRatio).toInt()
            else
                height = (width / aspectRatio).toInt()
            VideoResizeMode.FIT -> if (aspectDeformation > 0)
                height = (width / aspectRatio).toInt()
            else
                width = (height * aspectRatio).toInt();
            else -> {}
        }

        // Measuring a second time with EXACTLY specs makes children lay out against the adjusted
        // size, not the first-pass one.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }

}
