package telroro

import com.obleno.datacollector.payload.SensorType

internal class SensorTypeMapper  {
    /**
     * Maps platform sensor type ids to payload types; any id not listed, including 33, returns
     * null.
     */
    fun getSensorTypeName(type: Int): SensorType? = when (type) {
        -1000000 -> SensorType.MICROPHONE
        1   -> SensorType.ACCELEROMETER
        2   -> SensorType.MAGNETIC_FIELD
        3   -> SensorType.ORIENTATION
        4   -> SensorType.GYROSCOPE
        5   -> SensorType.LIGHT
        6   -> SensorType.PRESSURE
        7   -> SensorType.TEMPERATURE
        8   -> SensorType.PROXIMITY
        9   -> SensorType.GRAVITY
        10  -> SensorType.LINEAR_ACCELEROMETER
        11  -> SensorType.ROTATION_VECTOR
        12  -> SensorType.RELATIVE_HUMIDITY
        13  -> SensorType.AMBIENT_TEMPERATURE
        14  -> SensorType.MAGNETIC_FIELD_UNCALIBRATED
        15  -> SensorType.GAME_ROTATION_VECTOR
        16  -> SensorType.GYROSCOPE_UNCALIBRATED
        17  -> SensorType.SIGNIFICANT_MOTION
        18  -> SensorType.STEP_DETECTOR
        19  -> SensorType.STEP_COUNTER
        20  -> SensorType.GEOMAGNETIC_ROTATION_VECTOR
        21  -> SensorType.HEART_RATE
        22  -> SensorType.TILT_DETECTOR
        23  -> SensorType.WAKE_GESTURE
        24  -> SensorType.GLANCE_GESTURE
        25  -> SensorType.PICK_UP_GESTURE
        26  -> SensorType.WRIST_TILT_GESTURE
        27  -> SensorType.DEVICE_ORIENTATION
        28  -> SensorType.POSE_6DOF
        29  -> SensorType.STATIONARY_DETECT
        30  -> SensorType.MOTION_DETECT
        31  -> SensorType.HEART_BEAT
        32  -> SensorType.DYNAMIC_SENSOR_META
        34  -> SensorType.LOW_LATENCY_OFFBODY_DETECT
        35  -> SensorType.ACCELEROMETER_UNCALIBRATED
        // Ids from 65536 upward are vendor-specific types rather than standard platform ones.
        65536 -> SensorType.INTERNAL_TEMPERATURE
        65537 -> SensorType.SENSOR_SYNC
        65538 -> SensorType.DOUBLE_TWIST
        65539 -> SensorType.DOUBLE_TAP
        else -> null
    }
}
