/*
 * Lists script injection modes, including NONE; toString returns the lowercase code, e.g.
 * "javascript", not the constant name.
 */
package com.obleno.cylalix.model;

public enum ScriptInjectionMode {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    public final String value;

    ScriptInjectionMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
