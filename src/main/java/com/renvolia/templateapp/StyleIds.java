/*
 * Mirrors the single R.style id SheetDialog in a static field; the class cannot be instantiated.
 */
package com.renvolia.templateapp;

/**
 * Style resource ids the app applies, as aapt assigns them in R.style.
 * Constants, so they serve in switch labels like the generated table they stand for.
 */
public final class StyleIds {

    public static final int SheetDialog = R.style.SheetDialog;

    private StyleIds() {
    }
}
