package app.shake

class ShakeDetectorSettings
    /**
     * Built by the SDK's shake sensor builder (sensor.ShakeSensorBuilder), not by the integrator.
     * Window sizes are in seconds.
     */
    internal constructor(internal val accelerationThreshold: Double, internal val maxWindowSize: Double, internal val minWindowSize: Double, internal val minQueueSize: Int, internal val accelerometerFrequency: Double)
