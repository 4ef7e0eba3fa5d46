package instantiator;

/**
 * Instantiates a Type instance.
 */
@Deprecated
public interface Instantiator {

    /**
     * Constructs a new instance of the given Type.
     *
     * @param type The Class of the instance to construct.
     * @param <T> the type to build
     * @return The new instance.
     */
    <T> T newInstance(Class<T> type) throws org.mockito.internal.creation.instance.InstantiationException;
}
