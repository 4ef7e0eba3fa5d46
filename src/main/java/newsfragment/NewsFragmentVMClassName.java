package newsfragment;

/**
 * Provides the fully qualified class name of NewsFragmentVM
 */
public final class NewsFragmentVMClassName {
    public static String provide() {
        // Must match NewsFragmentVM's real package and class name, as it is returned as that
        // class's name.
        return "com.renvolia.templateapp.viewmodel.fragment.news.NewsFragmentVM";
    }
}
