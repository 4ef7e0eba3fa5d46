/*
 * Extension overloads on AIMRecordButton that take nullable colors, as strings or ints, along with
 * image resources. String colors go through toColor before being forwarded. A null border color,
 * fill color or image resource turns the call into a no-op.
 */
package record

import com.renvolia.framework.record.microphone.view.AIMRecordButton
import com.renvolia.framework.utils.extensions.toColor

fun AIMRecordButton.setBoarderColor(boarderColor: String?) {
    // A null color returns early, so no border color is set.
    if (boarderColor == null) return
    setBoarderColor(boarderColor.toColor())
}

fun AIMRecordButton.setBoarderColor(boarderColor: Int?) {
    if (boarderColor == null) return
    setBoarderColor(boarderColor)
}

/**
 * Null color strings are forwarded as null, and toColor runs only on the ones that are present.
 */
fun AIMRecordButton.setFinalImage(finalImageResource: Int?, finalImageResourceColor: String?, finalImageBackgroundColor: String?) = setFinalImage(finalImageResource, finalImageResourceColor?.toColor(), finalImageBackgroundColor?.toColor())

fun AIMRecordButton.setFinalImage(finalImageResource: Int?, finalImageResourceColor: Int?, finalImageBackgroundColor: Int?) {
    // Without an image resource nothing is set, even when colors are given. The colors passed on
    // may still be null.
    if (finalImageResource == null) return
    setFinalImage(finalImageResource, finalImageResourceColor, finalImageBackgroundColor)
}

fun AIMRecordButton.setInitialImage(initialImageResource: Int?, initialImageResourceColor: String?, initialImageBackgroundColor: String?) = setInitialImage(initialImageResource, initialImageResourceColor?.toColor(), initialImageBackgroundColor?.toColor())

fun AIMRecordButton.setInitialImage(initialImageResource: Int?, initialImageResourceColor: Int?, initialImageBackgroundColor: Int?) {
    // Same rule as the final image: a null resource skips the call.
    if (initialImageResource == null) return
    setInitialImage(initialImageResource, initialImageResourceColor, initialImageBackgroundColor)
}

fun AIMRecordButton.setProgressFillColor(progressFillColor: String?) {
    // A null fill color is ignored, and toColor is never called.
    if (progressFillColor == null) return
    setProgressFillColor(progressFillColor.toColor())
}

fun AIMRecordButton.setProgressFillColor(progressFillColor: Int?) {
    if (progressFillColor == null) return
    setProgressFillColor(progressFillColor)
}

fun AIMRecordButton.setProgress(progress: Float) {
    setProgress(progress)
}
