/*
 * Wraps WebViewActivityVMName.provide() as a String factory. create() hands back one shared
 * instance, which the holder class builds lazily on first use.
 */
package webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewActivityVMNameFactory implements Factory<String> {
  private static final class InstanceHolder {
    private static final WebViewActivityVMNameFactory INSTANCE = new WebViewActivityVMNameFactory();

    static WebViewActivityVMNameFactory instance() {
      return INSTANCE;
    }
  }

  @Override
  public String get() {
    return provide();
  }

  public static WebViewActivityVMNameFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    // Throws NullPointerException if the name source yields null, instead of returning it.
    return Preconditions.checkNotNullFromProvides(WebViewActivityVMName.provide());
  }
}
