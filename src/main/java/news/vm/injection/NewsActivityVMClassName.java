/*
 * Supplies the fully qualified class name of the news activity view model.
 */
package news.vm.injection;

public final class NewsActivityVMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM";
    }
}
