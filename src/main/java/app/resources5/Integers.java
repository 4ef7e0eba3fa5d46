/*
 * Holds the int identifier for the status bar notification info maximum-number value.
 */
package app.resources5;

public final class Integers {
    public static final int status_bar_notification_info_maxnum = 2131492985;
}
