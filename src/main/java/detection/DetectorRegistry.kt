/*
 * Keeps at most one current detector of each of four kinds, so a newly started detector replaces
 * the previous one of its kind. BaseDetector.updateDetecting calls notifyDetectorStart when a
 * detector starts and notifyDetectorFinish when it stops. Detectors of any other type are ignored
 * by both.
 */
package detection

import notification.InAppNotificationDetector
import ralvodex.DetectorSession
import app.speech.SpeechDetector
import app.interactive2.TapTapDetector

internal object DetectorRegistry {
  internal var currentShakeDetector: DetectorSession? = null
  internal var currentInAppNotificationDetector: InAppNotificationDetector? = null
  internal var currentSpeechDetector: SpeechDetector? = null
  internal var currentTapTapDetector: TapTapDetector? = null

  /**
   * When a different detector of the same kind starts, the old one is finished and its listener
   * told it is done before the reference is replaced. Notifying the same detector again changes
   * nothing.
   */
  fun notifyDetectorStart(detector: BaseDetector) {
    when (detector) {
      is DetectorSession -> {
        if (currentShakeDetector != detector) {
          currentShakeDetector?.finish()
          currentShakeDetector?.cleanUp()
          currentShakeDetector = detector
        }
      }
      is InAppNotificationDetector -> {
        if (currentInAppNotificationDetector != detector) {
          currentInAppNotificationDetector?.finish()
          currentInAppNotificationDetector?.cleanUp()
          currentInAppNotificationDetector = detector
        }
      }
      is SpeechDetector -> {
        if (currentSpeechDetector != detector) {
          currentSpeechDetector?.finish()
          currentSpeechDetector?.cleanUp()
          currentSpeechDetector = detector
        }
      }

      is TapTapDetector -> {
        if (currentTapTapDetector != detector) {
          currentTapTapDetector?.finish()
          currentTapTapDetector?.cleanUp()
          currentTapTapDetector = detector
        }
      }
    }
  }

  /**
   * Clears the slot only if it still holds this detector, so a replaced detector that stops later
   * cannot clear its successor.
   */
  fun notifyDetectorFinish(detector: BaseDetector) {
    when (detector) {
      is DetectorSession -> {
        if (currentShakeDetector == detector) {
          currentShakeDetector = null
        }
      }
      is InAppNotificationDetector -> {
        if (currentInAppNotificationDetector == detector) {
          currentInAppNotificationDetector = null
        }
      }
      is SpeechDetector -> {
        if (currentSpeechDetector == detector) {
          currentSpeechDetector = null
        }
      }
      is TapTapDetector -> {
        if (currentTapTapDetector == detector) {
          currentTapTapDetector = null
        }
      }
    }
  }

  /**
   * Drops all four references without finishing or notifying the detectors.
   */
  internal fun cleanup() {
    currentShakeDetector = null
    currentInAppNotificationDetector = null
    currentSpeechDetector = null
    currentTapTapDetector = null
  }
}
