/*
 * Declares forty int ids, 0 through 39, assigned in character-code order of their names, which
 * puts _all first and dB before day.
 */
package com.renvolia.framework.debug;

/**
 * These ids differ from those in BrIdNames of this package's DataBinderMapperImpl. For example,
 * band is 4 here but 1 there, so convertBrIdToString(4) returns "decibels".
 */
public class DebugBindingIds {

    /**
     * Id 0 is reserved for _all, matching the one entry that each of the mappers shown registers.
     */
    public static final int _all = 0;
    public static final int accent = 1;
    public static final int actionColor = 2;
    public static final int alarmVM = 3;
    public static final int band = 4;
    public static final int blurRadius = 5;
    public static final int checkOnColor = 6;
    public static final int checked = 7;
    public static final int dB = 8;
    public static final int day = 9;
    public static final int decibels = 10;
    public static final int fm = 11;
    public static final int font = 12;
    public static final int fragment = 13;
    public static final int fragmentManager = 14;
    public static final int frequencyBand = 15;
    public static final int iconifiedByDefault = 16;
    public static final int imageErrorRes = 17;
    public static final int imageErrorUrl = 18;
    public static final int imageUrl = 19;
    public static final int liveText = 20;
    public static final int lso = 21;
    public static final int maxDB = 22;
    public static final int minDB = 23;
    public static final int onCheckedChangedListener = 24;
    public static final int onClickListener = 25;
    public static final int onItemSelectedListener = 26;
    public static final int onLongClickListener = 27;
    public static final int onProgressChangeListener = 28;
    public static final int primaryColor = 29;
    public static final int selectedTypePosition = 30;
    public static final int startText = 31;
    public static final int strings = 32;
    public static final int style = 33;
    public static final int subtitle = 34;
    public static final int switchThumbColor = 35;
    public static final int switchTrackColor = 36;
    public static final int title = 37;
    public static final int toolbarVM = 38;
    /**
     * 39 is the highest id here, but viewModel is 11 in the mapper's names table, which has no
     * entry for 39 and so returns null for it.
     */
    public static final int viewModel = 39;

}
