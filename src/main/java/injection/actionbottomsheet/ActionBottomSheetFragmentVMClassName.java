/*
 * Supplies one fixed fully qualified class name, returning the same string literal from provide()
 * on every call.
 */
package injection.actionbottomsheet;

public final class ActionBottomSheetFragmentVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet.ActionBottomSheetFragmentVM"; 
  }
}
