/*
 * Supplies a fixed class-name string as a Dagger Factory. get() and provide() both return
 * Home2FragmentVMClassNameProvider's value after a non-null check, and create() always returns one
 * shared instance.
 */
package app.di.home2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClassNameFactory create() {
    return ClassNameFactoryHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(Home2FragmentVMClassNameProvider.provide());
  }

  /**
   * INSTANCE is built when this holder class is first initialized, which is on the first create()
   * call.
   */
  private static final class ClassNameFactoryHolder {
    private static final ClassNameFactory INSTANCE = new ClassNameFactory();
  }
}
