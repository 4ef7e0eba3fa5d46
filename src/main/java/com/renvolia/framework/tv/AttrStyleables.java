/*
 * Re-exports this package's styleable arrays and attribute indexes as constants.
 */
package com.renvolia.framework.tv;

/**
 * The styleable attribute tables the TV views read, as aapt numbers them in R.styleable.
 */
public final class AttrStyleables {
    private AttrStyleables() {
    }

    /**
     * Each index is the position of its attribute within the array of the same prefix.
     * tvFocusBehaviour is read from a TypedArray obtained with AIMTVButton.
     */
    public static final int[] AIMTVButton = R.styleable.AIMTVButton;
    public static final int AIMTVButton_tvFocusBehaviour = R.styleable.AIMTVButton_tvFocusBehaviour;

    public static final int[] AIMTVContentRows = R.styleable.AIMTVContentRows;
    public static final int AIMTVContentRows_crHeaderView = R.styleable.AIMTVContentRows_crHeaderView;
}
