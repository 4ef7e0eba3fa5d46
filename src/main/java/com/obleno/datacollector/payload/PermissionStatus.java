/*
 * Maps permission states to fixed integer codes 0 to 3, in declaration order.
 */
package com.obleno.datacollector.payload;

/**
 * Enum class that represents the Permission status
 */
public enum PermissionStatus
{
    NOT_DETERMINED(0),
    RESTRICTED(1),
    DENIED(2),
    AUTHORIZED(3);

    /**
     * Holds the same value the getter returns; it matches ordinal() here, but because it is stored
     * explicitly, reordering the constants would not change any code.
     */
    public final int intValue;

    private PermissionStatus(int value)
    {
        this.intValue = value;
    }

    public int getIntValue()
    {
        return this.intValue;
    }
}
