/*
 * Copies nine string resource ids from the app's R class into constants in this package: the app
 * name, two sets of dialog texts and two single strings. Each constant takes its value from the
 * app's R field, so it follows whatever the app's resources assign.
 */
package app.core;

/**
 * String resource ids that this package reads, as aapt assigns them in the app's R.string.
 */
public final class ResStrings {

    public static final int app_disabled_dialog_exit_button_text = com.renvolia.templateapp.R.string.app_disabled_dialog_exit_button_text;
    public static final int app_disabled_dialog_title_text = com.renvolia.templateapp.R.string.app_disabled_dialog_title_text;
    public static final int app_name = com.renvolia.templateapp.R.string.app_name;
    public static final int connectivity_dialog_error_text = com.renvolia.templateapp.R.string.connectivity_dialog_error_text;
    public static final int connectivity_dialog_exit_button_text = com.renvolia.templateapp.R.string.connectivity_dialog_exit_button_text;
    public static final int connectivity_dialog_settings_button_text = com.renvolia.templateapp.R.string.connectivity_dialog_settings_button_text;
    public static final int connectivity_dialog_title_text = com.renvolia.templateapp.R.string.connectivity_dialog_title_text;
    public static final int send_email = com.renvolia.templateapp.R.string.send_email;
    public static final int share_with = com.renvolia.templateapp.R.string.share_with;

    /**
     * The private constructor means no instance can be made from outside the class, so only the
     * static constants are used.
     */
    private ResStrings() {
    }
}
