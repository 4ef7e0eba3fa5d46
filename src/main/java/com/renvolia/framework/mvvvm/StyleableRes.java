package com.renvolia.framework.mvvvm;

/**
 * The styleable attribute tables the mvvvm views read, as aapt numbers them in R.styleable.
 */
public final class StyleableRes {
    private StyleableRes() {
    }

    public static final int[] AimTextView = R.styleable.AimTextView;
    public static final int AimTextView_textFont = R.styleable.AimTextView_textFont;

    public static final int[] AimButton = R.styleable.AimButton;
    public static final int AimButton_buttonFont = R.styleable.AimButton_buttonFont;

    public static final int[] AIMTabLayout = R.styleable.AIMTabLayout;
    public static final int AIMTabLayout_autoAdjustTabMode = R.styleable.AIMTabLayout_autoAdjustTabMode;

    public static final int[] AIMExpandablePlayBar = R.styleable.AIMExpandablePlayBar;
    public static final int AIMExpandablePlayBar_epBottomOffset = R.styleable.AIMExpandablePlayBar_epBottomOffset;
    public static final int AIMExpandablePlayBar_epOutlineSpacing = R.styleable.AIMExpandablePlayBar_epOutlineSpacing;
    public static final int AIMExpandablePlayBar_epOutlineCornerRadius = R.styleable.AIMExpandablePlayBar_epOutlineCornerRadius;
    public static final int AIMExpandablePlayBar_epEdgeToEdge = R.styleable.AIMExpandablePlayBar_epEdgeToEdge;
}
