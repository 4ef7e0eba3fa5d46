/*
 * Exposes that class name as a Dagger Factory<String>: get() delegates to the static provide(),
 * which passes the value through Preconditions.checkNotNullFromProvides so a null result fails at
 * once, and create() returns one shared factory.
 */
package injection.actionbottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActionBottomSheetFragmentVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActionBottomSheetFragmentVMClassNameFactory create() {
    return Holder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ActionBottomSheetFragmentVMClassName.provide());
  }

  /**
   * Nested holder class, so the shared instance is built only when create() first reads INSTANCE.
   */
  private static final class Holder {
    private static final ActionBottomSheetFragmentVMClassNameFactory INSTANCE = new ActionBottomSheetFragmentVMClassNameFactory();
  }
}
