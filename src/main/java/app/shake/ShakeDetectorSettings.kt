package app.shake

class ShakeDetectorSettings
    /**
     * The private constructor means instances cannot be built outside this class.
     */
    private constructor(internal val accelerationThreshold: Double, internal val maxWindowSize: Double, internal val minWindowSize: Double, internal val minQueueSize: Int, internal val accelerometerFrequency: Double)
