/*
 * Integer resource identifiers for CardView's styleable attributes: background colour, corner
 * radius, elevation and maximum elevation, the corner-overlap and compat-padding flags, the
 * default style, and content padding overall and per side. As static final int constants, they are
 * inlined into any class that reads them.
 */
package res.cardview;

public final class CardViewAttr {
    public static final int cardBackgroundColor = 2130968783;

    public static final int cardCornerRadius = 2130968784;

    public static final int cardElevation = 2130968785;

    public static final int cardMaxElevation = 2130968788;

    public static final int cardPreventCornerOverlap = 2130968789;

    public static final int cardUseCompatPadding = 2130968791;

    public static final int cardViewStyle = 2130968792;

    public static final int contentPadding = 2130969026;

    public static final int contentPaddingBottom = 2130969027;

    public static final int contentPaddingLeft = 2130969029;

    public static final int contentPaddingRight = 2130969030;

    public static final int contentPaddingTop = 2130969032;
}
