/*
 * Enumerates device categories; toString yields the lowercase code such as "ctv" rather than the
 * constant name.
 */
package com.obleno.cylalix.model;

public enum DeviceType {
    CTV("ctv"),
    MOBILE("mobile"),
    OTHER("other");

    public final String value;

    DeviceType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
