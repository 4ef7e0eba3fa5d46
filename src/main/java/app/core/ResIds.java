/*
 * Copies four of the app's view ids into constants in this package, so code here can look up those
 * views without naming the app's R class.
 */
package app.core;

/**
 * View ids that this package reads, as aapt assigns them in the app's R.id.
 */
public final class ResIds {

    public static final int imageView = com.renvolia.templateapp.R.id.imageView;
    public static final int recyclerView = com.renvolia.templateapp.R.id.recyclerView;
    public static final int textView = com.renvolia.templateapp.R.id.textView;
    public static final int title = com.renvolia.templateapp.R.id.title;

    private ResIds() {
    }
}
