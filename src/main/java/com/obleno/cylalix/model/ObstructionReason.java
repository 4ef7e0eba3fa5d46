/*
 * Four plain obstruction reasons with no attached codes, identified only by name or ordinal.
 */
package com.obleno.cylalix.model;

public enum ObstructionReason {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
