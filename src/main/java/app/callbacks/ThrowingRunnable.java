package app.callbacks;

/**
 * A runnable whose run method may throw any Throwable.
 */
public interface ThrowingRunnable {
    /**
     * Callers must handle any Throwable, including errors and checked exceptions.
     */
    void run() throws Throwable;
}
