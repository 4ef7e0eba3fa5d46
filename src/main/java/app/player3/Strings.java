/*
 * Re-exports one app string id under this package, so its code can refer to it.
 */
package app.player3;

/**
 * String resource ids that this package reads, as aapt assigns them in the app's R.string.
 */
public final class Strings {

    public static final int playlist_parse_error = com.renvolia.templateapp.R.string.playlist_parse_error;

    private Strings() {
    }
}
