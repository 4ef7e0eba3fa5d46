package sensor.shake

/**
 * A simple pool that reuses released samples instead of creating a new one for each sample
 */
class SamplePool {
    /**
     * Released samples form a singly linked free list through their next field.
     */
    private var head: ShakeSample? = null

    fun acquire(): ShakeSample {
        // Pops the head of the free list, or allocates a new sample when the pool is empty.
        return head?.also {
            head = it.next
        } ?: ShakeSample()
    }

    fun release(sample: ShakeSample) {
        // Pushes onto the free list, overwriting next, so the sample must no longer be linked into
        // any queue.
        sample.next = head
        head = sample
    }
}
