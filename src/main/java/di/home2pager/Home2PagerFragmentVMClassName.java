/*
 * Supplies the fully qualified class name of Home2PagerFragmentVM as a constant string.
 */
package di.home2pager;

public final class Home2PagerFragmentVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM";
    }
}
