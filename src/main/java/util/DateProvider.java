/*
 * Each call returns a new Date holding the time of that call.
 */
package util;

import java.util.Date;

/**
 * Supplies the current date to the trackers that stamp times.
 */
public class DateProvider {

    public Date currentDate() {
        return new Date();
    }
}
