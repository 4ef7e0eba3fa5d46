package mockmaker;

import instantiator.Instantiator;

/**
 * Creates an instance of {@link Instantiator} that is able to instantiate the TypeToMock class.
 *
 * @deprecated use {@link InstantiatorProvider}
 */
@Deprecated
public interface LegacyInstantiatorProvider {

    /**
     * Returns an instance of an {@link Instantiator}.
     *
     * @param typeToMock The class that would be mocked
     * @return An instantiator that can be used to construct instances of {@code typeToMock}
     * @deprecated use {@link InstantiatorProvider#getInstantiator}
     */
    @Deprecated
    Instantiator getInstantiator(org.mockito.mock.MockCreationSettings<?> typeToMock);
}
