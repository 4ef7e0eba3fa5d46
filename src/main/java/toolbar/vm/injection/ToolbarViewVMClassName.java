/*
 * Supplies the fully qualified class name of the toolbar view model.
 */
package toolbar.vm.injection;

public final class ToolbarViewVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM";
    }
}
