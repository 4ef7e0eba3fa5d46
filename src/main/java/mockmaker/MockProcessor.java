package mockmaker;

/**
 * Processes an object of the given type.
 */
public interface MockProcessor {
    /**
     * The type is passed separately, so it need not equal mock.getClass().
     */
    void process(Class<?> type, Object mock);
}
