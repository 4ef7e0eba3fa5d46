/*
 * Exposes the HomeFragmentVM class name as a String binding through one shared factory, whose
 * get() and static provide() return the same checked value.
 */
package homefragment.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentVMNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeFragmentVMNameFactory create() {
    return HomeFragmentVMNameHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException on null; the constant string always
    // passes.
    return Preconditions.checkNotNullFromProvides(HomeFragmentVMClassName.provide());
  }

  private static final class HomeFragmentVMNameHolder {
    private static final HomeFragmentVMNameFactory INSTANCE = new HomeFragmentVMNameFactory();
  }
}
