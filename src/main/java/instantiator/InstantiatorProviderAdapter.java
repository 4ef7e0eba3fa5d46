/*
 * Presents an older-style instantiator provider through the newer InstantiatorProvider interface.
 * Each newInstance call asks the wrapped provider for an instantiator and converts its exception
 * type.
 */
package instantiator;

import mockmaker.LegacyInstantiatorProvider;
import mockmaker.InstantiatorProvider;

public class InstantiatorProviderAdapter implements InstantiatorProvider {

  private final LegacyInstantiatorProvider delegate;

  public InstantiatorProviderAdapter(LegacyInstantiatorProvider delegate) {
    this.delegate = delegate;
  }

  @Override
  public org.mockito.creation.instance.Instantiator getInstantiator(final org.mockito.mock.MockCreationSettings<?> typeToMock) {
    return new org.mockito.creation.instance.Instantiator() {
      @Override
      public <T> T newInstance(Class<T> type) throws org.mockito.creation.instance.InstantiationException {
        try {
          return delegate.getInstantiator(typeToMock).newInstance(type);
        } catch (org.mockito.internal.creation.instance.InstantiationException e) {
          // Only the message and the cause are carried over. The internal exception itself is not
          // chained.
          throw new org.mockito.creation.instance.InstantiationException(e.getMessage(), e.getCause());
        }
      }
    };
  }
}
