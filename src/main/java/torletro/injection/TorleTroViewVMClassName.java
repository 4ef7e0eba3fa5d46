package torletro.injection;

public final class TorleTroViewVMClassName {
  public static String provide() {
    // Returns the fully qualified name of TorleTroViewVM as a constant string.
    return "com.renvolia.templateapp.viewmodel.view.toolbar.webview.TorleTroViewVM";
  }
}
