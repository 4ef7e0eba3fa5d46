/*
 * Builds a Thread that runs block, applies only the options given, and starts it unless start is
 * false.
 */
package app.threads

fun thread(
    start: Boolean = true,
    isDaemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    val thread: Thread = object : Thread() {
        override fun run() {
            block()
        }
    }
    if (isDaemon) thread.isDaemon = true
    // The default of -1, like zero, leaves the priority the thread was created with.
    if (priority > 0) thread.priority = priority
    if (name != null) thread.name = name
    if (contextClassLoader != null) thread.contextClassLoader = contextClassLoader
    if (start) thread.start()
    return thread
}
