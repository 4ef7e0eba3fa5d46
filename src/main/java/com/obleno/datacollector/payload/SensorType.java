/*
 * Names sensor types by the snake_case string each carries as rawValue, exposed through
 * getRawValue, alongside one shared SensorTypeMapper instance held in the static Companion field.
 */
package com.obleno.datacollector.payload;

import telroro.SensorTypeMapper;

public enum SensorType {
    MICROPHONE("microphone"),
    ACCELEROMETER("accelerometer"),
    MAGNETIC_FIELD("magnetic_field"),
    ORIENTATION("orientation"),
    GYROSCOPE("gyroscope"),
    LIGHT("light"),
    PRESSURE("pressure"),
    TEMPERATURE("temperature"),
    PROXIMITY("proximity"),
    GRAVITY("gravity"),
    LINEAR_ACCELEROMETER("linear_accelerometer"),
    ROTATION_VECTOR("rotation_vector"),
    RELATIVE_HUMIDITY("relative_humidity"),
    AMBIENT_TEMPERATURE("ambient_temperature"),
    MAGNETIC_FIELD_UNCALIBRATED("magnetic_field_uncalibrated"),
    GAME_ROTATION_VECTOR("game_rotation_vector"),
    GYROSCOPE_UNCALIBRATED("gyroscope_uncalibrated"),
    SIGNIFICANT_MOTION("significant_motion"),
    STEP_DETECTOR("step_detector"),
    STEP_COUNTER("step_counter"),
    GEOMAGNETIC_ROTATION_VECTOR("geomagnetic_rotation_vector"),
    HEART_RATE("heart_rate"),
    TILT_DETECTOR("tilt_detector"),
    WAKE_GESTURE("wake_gesture"),
    GLANCE_GESTURE("glance_gesture"),
    PICK_UP_GESTURE("pick_up_gesture"),
    WRIST_TILT_GESTURE("wrist_tilt_gesture"),
    DEVICE_ORIENTATION("device_orientation"),
    POSE_6DOF("pose_6dof"),
    STATIONARY_DETECT("stationary_detect"),
    /**
     * The raw value here is "motion", not "motion_detect", so code matching raw strings must not
     * derive them from the constant name.
     */
    MOTION_DETECT("motion"),
    HEART_BEAT("heart_beat"),
    DYNAMIC_SENSOR_META("dynamic_sensor_meta"),
    /**
     * The raw value drops the trailing "_detect" and is just "low_latency_offbody".
     */
    LOW_LATENCY_OFFBODY_DETECT("low_latency_offbody"),
    ACCELEROMETER_UNCALIBRATED("accelerometer_uncalibrated"),
    INTERNAL_TEMPERATURE("internal_temperature"),
    SENSOR_SYNC("sensor_sync"),
    DOUBLE_TWIST("double_twist"),
    DOUBLE_TAP("double_tap");

    /**
     * Created once when the enum class initialises and shared by all callers; being final, the
     * reference cannot be replaced.
     */
    public static final SensorTypeMapper Companion = new SensorTypeMapper();

    /**
     * Public and also returned by getRawValue; both always agree because the field is final.
     */
    public final String rawValue;

    SensorType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }

}
