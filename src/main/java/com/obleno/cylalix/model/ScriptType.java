/*
 * Script types whose toString gives lowercase codes; NATIVE and JAVASCRIPT share their codes with
 * ScriptInjectionMode constants.
 */
package com.obleno.cylalix.model;

public enum ScriptType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String value;

    ScriptType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
