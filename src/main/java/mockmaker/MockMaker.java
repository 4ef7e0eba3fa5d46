package mockmaker;

import org.mockito.invocation.MockHandler;

/**
 * <p>Responsible for creating mocks and keeping track of their handlers.</p>
 */
public interface MockMaker {

    /**
     * <p>Creates a mock instance from {@link MockHandler}.</p>
     *
     * @param settings The creation settings.
     * @param handler  The implementation of the {@link MockHandler} used to handler the mock instance.
     *
     * @param <T> The type of the original class or interface.
     *
     * @return An instantiated mock object with the provided handler.
     */
    <T> T createMock(org.mockito.mock.MockCreationSettings<T> settings, MockHandler handler);


    /**
     * <p>return the {@link MockHandler} instance associated to a mock object.</p>
     *
     * @param mock The mock to query its MockHandler.
     *
     * @return The MockHandler of the mock.
     */
    MockHandler getHandler(Object mock);


    /**
     * <p>Reset the mockmaker settings for the provided mock.</p>
     *
     * @param mock The mock to reset
     * @param newHandler The new handler
     * @param settings Need to re-specify the settings on reset
     */
    void resetMock(Object mock, MockHandler newHandler, org.mockito.mock.MockCreationSettings settings);


    /**
     * Return the mockability of the type regarding the mock maker.
     *
     * @param type The type to query
     *
     * @return An information structure.
     */
    MockabilityResult isTypeMockable(Class<?> type);


    /**
     * Information about the mockability of a type.
     */
    interface MockabilityResult {

        /**
         * @return If true, then the type is mockable or spyable by the MockMaker
         */
        boolean mockable();

        /**
         * @return The human readable reason that describe why the type is not mockable.
         */
        String nonMockableReason();
    }
}
