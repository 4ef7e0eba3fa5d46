/*
 * Serves PrivacyPolicyFragmentVMName.provide() as a String factory. create() returns one shared
 * instance, which the holder class initialises on first use under the JVM's class-initialisation
 * guarantees.
 */
package privacypolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivacyPolicyFragmentVMNameFactory implements Factory<String> {
  private static final class InstanceHolder {
    private static final PrivacyPolicyFragmentVMNameFactory INSTANCE = new PrivacyPolicyFragmentVMNameFactory();

    static PrivacyPolicyFragmentVMNameFactory instance() {
      return INSTANCE;
    }
  }

  @Override
  public String get() {
    return provide();
  }

  public static PrivacyPolicyFragmentVMNameFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    // A null name throws NullPointerException here instead of reaching whoever consumes the
    // binding.
    return Preconditions.checkNotNullFromProvides(PrivacyPolicyFragmentVMName.provide());
  }
}
