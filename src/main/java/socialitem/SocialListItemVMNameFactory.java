/*
 * Wraps SocialListItemVMName as a Factory of String, sharing one instance that the Holder class
 * builds lazily on the first create() call.
 */
package socialitem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialListItemVMNameFactory implements Factory<String> {
  private static final class Holder {
    private static final SocialListItemVMNameFactory INSTANCE = new SocialListItemVMNameFactory();
  }

  public static SocialListItemVMNameFactory create() {
    return Holder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null name with an exception.
    return Preconditions.checkNotNullFromProvides(SocialListItemVMName.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
