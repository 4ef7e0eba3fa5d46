/*
 * Enumerates creative kinds, each carrying the lowercase string code that toString returns instead
 * of the constant name.
 */
package com.obleno.cylalix.model;

public enum CreativeKind {
    GENERIC("generic"),
    VIDEO("video");

    public final String value;

    CreativeKind(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
