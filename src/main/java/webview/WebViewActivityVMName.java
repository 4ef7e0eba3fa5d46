/*
 * Returns the fully qualified WebViewActivityVM class name as a constant string.
 */
package webview;

public final class WebViewActivityVMName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM";
  }
}
