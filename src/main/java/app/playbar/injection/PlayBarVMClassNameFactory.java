/*
 * Serves that class-name string as a Dagger Factory: get() delegates to provide(), which rejects
 * null through checkNotNullFromProvides, and create() always returns one shared instance.
 */
package app.playbar.injection;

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
    return Preconditions.checkNotNullFromProvides(PlayBarVMClassName.provide());
  }

  private static final class InstanceHolder {
    private static final PlayBarVMClassNameFactory INSTANCE = new PlayBarVMClassNameFactory();
  }
}
