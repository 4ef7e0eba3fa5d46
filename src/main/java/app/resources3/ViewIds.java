/*
 * Re-exports two app view ids under this package; each field equals the R.id value it copies.
 */
package app.resources3;

/**
 * View ids that this package reads, as aapt assigns them in the app's R.id.
 */
public final class ViewIds {

    public static final int imgVwHeader = com.renvolia.templateapp.R.id.imgVwHeader;
    public static final int lytContentFrame = com.renvolia.templateapp.R.id.lytContentFrame;

    private ViewIds() {
    }
}
