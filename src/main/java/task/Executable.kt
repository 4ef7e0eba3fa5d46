package task

/**
 * A unit of work that is queued now and run later, when its turn comes.
 */
interface Executable {
    fun exec()
}
