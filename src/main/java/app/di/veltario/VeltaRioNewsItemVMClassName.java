/*
 * Returns the fully qualified name of a news item view model class.
 */
package app.di.veltario;

public final class VeltaRioNewsItemVMClassName {

    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM";
    }
}
