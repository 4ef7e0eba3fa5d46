/*
 * Integer resource identifiers for the base CardView style and its plain, dark and light variants.
 */
package res.cardview;

public final class CardViewStyle {
    public static final int Base_CardView = 2132017173;

    public static final int CardView = 2132017446;

    public static final int CardView_Dark = 2132017447;

    public static final int CardView_Light = 2132017448;
}
