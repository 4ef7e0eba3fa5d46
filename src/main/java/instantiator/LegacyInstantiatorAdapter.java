/*
 * Does the reverse wrapping: it exposes a newer InstantiatorProvider as the deprecated legacy one.
 * Each newInstance call fetches a fresh instantiator from the delegate.
 */
package instantiator;

import mockmaker.InstantiatorProvider;
import mockmaker.LegacyInstantiatorProvider;

public class LegacyInstantiatorAdapter implements LegacyInstantiatorProvider {

  private final InstantiatorProvider delegate;

  public LegacyInstantiatorAdapter(InstantiatorProvider delegate) {
    this.delegate = delegate;
  }

  @Override
  public Instantiator getInstantiator(final org.mockito.mock.MockCreationSettings<?> typeToMock) {
    return new Instantiator() {
      @Override
      public <T> T newInstance(Class<T> type) throws org.mockito.internal.creation.instance.InstantiationException {
        try {
          return delegate.getInstantiator(typeToMock).newInstance(type);
        } catch (org.mockito.creation.instance.InstantiationException e) {
          // Rebuilds the internal exception from the public one's message and cause.
          throw new org.mockito.internal.creation.instance.InstantiationException(e.getMessage(), e.getCause());
        }
      }
    };
  }
}
