/*
 * Presents that class name as a Dagger Factory<String>. get() calls the static provide(), which
 * fails fast through Preconditions.checkNotNullFromProvides on null. create() returns one shared
 * factory.
 */
package injection.webitem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebItemVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebItemVMClassNameFactory create() {
    return Holder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebItemVMClassName.provide());
  }

  /**
   * Lazy holder: the single instance is created only on first use of create().
   */
  private static final class Holder {
    private static final WebItemVMClassNameFactory INSTANCE = new WebItemVMClassNameFactory();
  }
}
