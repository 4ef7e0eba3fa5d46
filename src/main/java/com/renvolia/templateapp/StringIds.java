/*
 * Holds one R.string id in a static field; no instance can be created.
 */
package com.renvolia.templateapp;

/**
 * String resource ids that this package reads, as aapt assigns them in the app's R.string.
 */
public final class StringIds {

    public static final int you_tube_api_key = com.renvolia.templateapp.R.string.you_tube_api_key;

    private StringIds() {
    }
}
