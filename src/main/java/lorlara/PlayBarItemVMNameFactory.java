/*
 * Wraps the play bar class name constant as a Dagger String factory whose single shared object is
 * built lazily by a nested holder.
 */
package lorlara;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayBarItemVMNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayBarItemVMNameFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * Runs the constant through Dagger's null check for provided values before returning it.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayBarItemVMClassName.provide());
  }

  private static final class InstanceHolder {
    private static final PlayBarItemVMNameFactory INSTANCE = new PlayBarItemVMNameFactory();

    static PlayBarItemVMNameFactory instance() {
      return INSTANCE;
    }
  }
}
