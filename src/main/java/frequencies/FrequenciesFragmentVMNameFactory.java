/*
 * Exposes FrequenciesFragmentVMName.provide() as a String factory. create() returns the same
 * instance every time, and the nested holder class builds it on first access under the JVM's
 * class-initialisation guarantees.
 */
package frequencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FrequenciesFragmentVMNameFactory implements Factory<String> {
  private static final class InstanceHolder {
    private static final FrequenciesFragmentVMNameFactory INSTANCE = new FrequenciesFragmentVMNameFactory();

    static FrequenciesFragmentVMNameFactory instance() {
      return INSTANCE;
    }
  }

  @Override
  public String get() {
    return provide();
  }

  public static FrequenciesFragmentVMNameFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    // A null result is rejected here with a NullPointerException rather than passed on.
    return Preconditions.checkNotNullFromProvides(FrequenciesFragmentVMName.provide());
  }
}
