/*
 * Holds one id, that of the app's R.attr entry with the same name, and its private constructor
 * blocks instances from outside.
 */
package com.renvolia.framework.debug;

/**
 * Attribute resource ids that this package reads, as aapt assigns them in the app's R.attr.
 */
public final class AttrRes {

    public static final int homeAsUpIndicator = com.renvolia.templateapp.R.attr.homeAsUpIndicator;

    private AttrRes() {
    }
}
