// Stand-in for com.rudderstack.android.sdk.core.RudderServerDestination of the Rudderstack Android SDK, which the
// registry does not serve: one destination of the server config, named here only as the element type of the
// list that consent3's filters receive.
package com.rudderstack.android.sdk.core;

/**
 * Empty here, unlike Rudderstack's class, which holds a destination's settings.
 */
public class RudderServerDestination {
}
