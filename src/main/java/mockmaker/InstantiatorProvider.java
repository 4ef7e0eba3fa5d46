package mockmaker;

/**
 * Creates an instance of {@link org.mockito.creation.instance.Instantiator} that is able to instantiate the TypeToMock class.
 */
public interface InstantiatorProvider {

    /**
     * Returns an instance of an {@link org.mockito.creation.instance.Instantiator}.
     *
     * @param typeToMock The class that would be mocked
     * @return An instantiator that can be used to construct instances of {@code typeToMock}
     */
    org.mockito.creation.instance.Instantiator getInstantiator(org.mockito.mock.MockCreationSettings<?> typeToMock);

}
