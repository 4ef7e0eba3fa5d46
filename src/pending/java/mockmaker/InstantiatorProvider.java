package mockmaker;

/**
 * Creates an instance of {@link e40.a_2} that is able to instantiate the TypeToMock class.
 */
public interface InstantiatorProvider {

    /**
     * Returns an instance of an {@link e40.a_2}.
     *
     * @param typeToMock The class that would be mocked
     * @return An instantiator that can be used to construct instances of {@code typeToMock}
     */
    e40.a_2 getInstantiator(l50.a_2<?> typeToMock);

}
