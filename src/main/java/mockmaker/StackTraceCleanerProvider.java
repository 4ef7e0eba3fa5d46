package mockmaker;

/**
 * Provider for {@link org.mockito.exceptions.stacktrace.StackTraceCleaner}.
 */
public interface StackTraceCleanerProvider {

    /**
     * Returns the {@link org.mockito.exceptions.stacktrace.StackTraceCleaner} to use.
     *
     * @param defaultCleaner The default stack trace cleaner instance.
     * @return {@link org.mockito.exceptions.stacktrace.StackTraceCleaner} instance.
     */
    org.mockito.exceptions.stacktrace.StackTraceCleaner getStackTraceCleaner(org.mockito.exceptions.stacktrace.StackTraceCleaner defaultCleaner);
}
