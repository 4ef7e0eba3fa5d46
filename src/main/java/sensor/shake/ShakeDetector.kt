package sensor.shake

import app.shake.ShakeDetectorSettings
import app.util2.toNanoSecondsTimestamp

/**
 * Keeps a time-bounded queue of samples and reports shaking when enough of them are positive.
 */
class ShakeDetector(private val shakeDetectorSettings: ShakeDetectorSettings) {

    /** queue head, where the oldest samples live  */
    private var first: ShakeSample? = null

    /** queue tail, where the newest samples live  */
    private var last: ShakeSample? = null

    private var size = 0

    /** number of positive samples within the queue  */
    private var positiveCount = 0
    private val pool = SamplePool()


    /**
     * Adds a sensor event to the queue, and also prunes old samples from the head so the queue only
     * contains samples within the duration configured in [shakeDetectorSettings].
     */
    fun add(timestampNs: Long, positive: Boolean) {
        // Purge all samples older than the max window size from the queue
        val cutoffNs = timestampNs - shakeDetectorSettings.maxWindowSize.toNanoSecondsTimestamp()
        // Old samples are purged before the new one is appended, so the newest sample is never
        // removed here.
        purge(cutoffNs)
        pool.acquire().also {
            it.timestamp = timestampNs
            it.positive = positive
            // Pooled samples still carry a stale next link, which must be cleared before the
            // sample becomes the tail.
            it.next = null
            last?.next = it
        }.also {
            last = it
        }
        // When the queue was empty, the new sample is both head and tail.
        if (first == null) first = last

        size++
        if (positive) positiveCount++
    }

    fun clear() {
        var sample = first
        while (sample != null) {
            val next = sample.next
            // Every sample goes back to the pool for reuse by later add calls.
            pool.release(sample)
            sample = next
        }
        first = null
        last = null
        size = 0
        positiveCount = 0
    }

    /** Returns true if the sample queue is currently in a shaking state  */
    fun isShaking(): Boolean {
        // Shaking is reported only once the queued samples span at least minWindowSize.
        return if (first != null && last != null
            && last!!.timestamp - first!!.timestamp >= shakeDetectorSettings.minWindowSize.toNanoSecondsTimestamp()
        ) {
            // The threshold is three quarters of the queue, rounded down: for size 8, 4 + 2 = 6
            // positives are needed.
            positiveCount >= (size shr 1) + (size shr 2)
        } else false
    }

    /** Purges samples older than [ageNs] from the queue head while the queue holds at least the minimum queue size  */
    fun purge(ageNs: Long) {
        // Pruning stops at minQueueSize, so a sparse queue may keep samples older than the cutoff.
        while (size >= shakeDetectorSettings.minQueueSize
            && first != null
            && ageNs - first!!.timestamp > 0
        ) {
            if (first!!.positive) positiveCount--
            size--
            val next = first!!.next
            // Removing the last sample leaves the queue empty, so the tail is cleared as well.
            if (next == null) {
                last = null
            }
            // The head is released only after its next link has been read, since release
            // overwrites that link.
            pool.release(first!!)
            first = next
        }
    }
}
