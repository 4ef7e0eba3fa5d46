/*
 * Numbers the data-binding variables from 0 to 39, one id per name, 40 constants in all. Id 0,
 * _all, matches the only entry in the BrIdNames tables of the mappers above, so their
 * convertBrIdToString returns null for ids 1 to 39.
 */
package com.renvolia.templateapp;

/**
 * Ids of the data binding variables.
 */
public class BindingIds {
  /**
   * Zero goes to _all; the named variables start at 1 with accent.
   */
  public static final int _all = 0;

  public static final int accent = 1;

  public static final int actionColor = 2;

  public static final int alarmVM = 3;

  public static final int band = 4;

  public static final int blurRadius = 5;

  /**
   * Ids follow the ASCII order of the names, where upper-case letters sort before lower-case. So
   * checkOnColor (6) precedes checked (7), because 'O' comes before 'e'.
   */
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
   * viewModel, at 39, is the highest id, so the ids fill 0 to 39 with no gap.
   */
  public static final int viewModel = 39;
}
