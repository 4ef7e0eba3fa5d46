package coroutine.debug

/**
 * Name of the package used for artificial coroutine stack frames.
 */
val ARTIFICIAL_FRAME_PACKAGE_NAME: String = "_COROUTINE"

internal fun Throwable.createArtificialFrame(
    name: String
): StackTraceElement {
    // Requires a non-empty stack trace; the first frame supplies the file name and line number.
    val element = stackTrace[0]
    return StackTraceElement(
        "$ARTIFICIAL_FRAME_PACKAGE_NAME.$name", "_",
        element.fileName, element.lineNumber
    )
}
