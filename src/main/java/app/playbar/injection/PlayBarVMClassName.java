/*
 * Returns one fixed fully qualified class name as a string, the same literal on every call.
 */
package app.playbar.injection;

public final class PlayBarVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM";
    }
}
