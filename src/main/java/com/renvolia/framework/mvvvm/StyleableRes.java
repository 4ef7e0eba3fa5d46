/*
 * Re-exports the app module's generated styleable arrays and attribute indexes as constants in
 * this package, so widget code here reads its custom attributes through one class. Each int[] is
 * the attribute set of one widget, and each int is the position of one attribute inside that
 * widget's array.
 */
package com.renvolia.framework.mvvvm;

/**
 * Styleable attribute arrays and indexes that this package reads, as aapt assigns them in the app's R.styleable.
 */
public final class StyleableRes {

    /**
     * An index only fits its own array: read AIMExpandablePlayBar_epBottomOffset from a TypedArray
     * obtained with AIMExpandablePlayBar, not with any other array.
     */
    public static final int[] AIMExpandablePlayBar = com.renvolia.templateapp.R.styleable.AIMExpandablePlayBar;
    public static final int AIMExpandablePlayBar_epBottomOffset = com.renvolia.templateapp.R.styleable.AIMExpandablePlayBar_epBottomOffset;
    public static final int AIMExpandablePlayBar_epEdgeToEdge = com.renvolia.templateapp.R.styleable.AIMExpandablePlayBar_epEdgeToEdge;
    public static final int AIMExpandablePlayBar_epOutlineCornerRadius = com.renvolia.templateapp.R.styleable.AIMExpandablePlayBar_epOutlineCornerRadius;
    public static final int AIMExpandablePlayBar_epOutlineSpacing = com.renvolia.templateapp.R.styleable.AIMExpandablePlayBar_epOutlineSpacing;
    public static final int[] AIMTabLayout = com.renvolia.templateapp.R.styleable.AIMTabLayout;
    public static final int AIMTabLayout_autoAdjustTabMode = com.renvolia.templateapp.R.styleable.AIMTabLayout_autoAdjustTabMode;
    public static final int[] AimButton = com.renvolia.templateapp.R.styleable.AimButton;
    public static final int AimButton_buttonFont = com.renvolia.templateapp.R.styleable.AimButton_buttonFont;
    public static final int[] AimTextView = com.renvolia.templateapp.R.styleable.AimTextView;
    public static final int AimTextView_textFont = com.renvolia.templateapp.R.styleable.AimTextView_textFont;

    /**
     * The private constructor keeps the class from being instantiated, since it only carries
     * constants.
     */
    private StyleableRes() {
    }
}
