/*
 * Integer resource identifiers for the CardView dark and light background colours and its shadow
 * start and end colours.
 */
package res.cardview;

public final class CardViewColor {
    public static final int cardview_dark_background = 2131099708;

    public static final int cardview_light_background = 2131099709;

    public static final int cardview_shadow_end_color = 2131099710;

    public static final int cardview_shadow_start_color = 2131099711;
}
