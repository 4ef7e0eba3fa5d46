/*
 * Three plain view levels with no codes, usable only by name or ordinal.
 */
package com.obleno.cylalix.view;

public enum ViewLevel {
    PARENT_VIEW,
    OBSTRUCTION_VIEW,
    UNDERLYING_VIEW
}
