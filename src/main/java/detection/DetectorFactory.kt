/*
 * Builds one detector for a MethodTypeData by its detection id. Shake gets a DetectorSession
 * wrapping a newly built shake sensor, three other ids get their own detector types, and any other
 * id returns null, which callers must handle.
 */
package detection

import com.obleno.interactivead.internal.detection.Detector
import com.obleno.interactivead.internal.detection.Detector.DetectionId
import com.obleno.interactivead.internal.model.MethodTypeData
import notification.InAppNotificationDetector
import sensor.ShakeSensorBuilder
import ralvodex.DetectorSession
import app.speech.SpeechDetector
import app.interactive2.TapTapDetector

internal class DetectorFactory {
  fun build(method: MethodTypeData): Detector? =
    when (method.id) {
      DetectionId.SHAKE -> DetectorSession(method, ShakeSensorBuilder().build())
      DetectionId.IN_APP_NOTIFICATION -> InAppNotificationDetector(method)
      DetectionId.SPEECH -> SpeechDetector(method)
      DetectionId.TAP_TAP -> TapTapDetector(method)
      else -> null
    }
}
