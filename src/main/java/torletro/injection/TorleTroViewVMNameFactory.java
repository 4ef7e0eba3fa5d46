/*
 * Wraps the TorleTroViewVMClassName constant so it can be bound as a String; get() delegates to
 * the static provide(), so both return the same value.
 */
package torletro.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the TorleTroViewVM class name as a String binding, through one shared instance.
 */
public final class TorleTroViewVMNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TorleTroViewVMNameFactory create() {
    // The holder class is initialized on the first create() call, so the JVM builds INSTANCE once,
    // with thread-safe initialization.
    return TorleTroViewVMNameHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the name is null; the constant string always passes.
    return Preconditions.checkNotNullFromProvides(TorleTroViewVMClassName.provide());
  }

  private static final class TorleTroViewVMNameHolder {
    private static final TorleTroViewVMNameFactory INSTANCE = new TorleTroViewVMNameFactory();
  }
}
