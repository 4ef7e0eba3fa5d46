package mockmaker;

/**
 * Provider for {@link f40.a_2}.
 */
public interface StackTraceCleanerProvider {

    /**
     * Returns the {@link f40.a_2} to use.
     *
     * @param defaultCleaner The default stack trace cleaner instance.
     * @return {@link f40.a_2} instance.
     */
    f40.a_2 getStackTraceCleaner(f40.a_2 defaultCleaner);
}
