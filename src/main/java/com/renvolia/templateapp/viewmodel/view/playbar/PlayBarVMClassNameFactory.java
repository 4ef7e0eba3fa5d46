/*
 * Supplies the fixed class name from PlayBarVMClassNameProvider as a Factory<String>, failing if
 * it is null; one shared factory is created lazily through the holder class.
 */
package com.renvolia.templateapp.viewmodel.view.playbar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayBarVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayBarVMClassNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayBarVMClassNameProvider.provide());
  }

  private static final class InstanceHolder {
    private static final PlayBarVMClassNameFactory INSTANCE = new PlayBarVMClassNameFactory();
  }
}
