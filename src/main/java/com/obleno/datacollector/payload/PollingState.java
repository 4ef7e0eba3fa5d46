/*
 * Two plain polling states, outside or inside an ad break, with no codes.
 */
package com.obleno.datacollector.payload;

public enum PollingState {
    OUTSIDE_AD_BREAK,
    INSIDE_AD_BREAK
}
