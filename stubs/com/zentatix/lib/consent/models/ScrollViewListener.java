// Stand-in for the Commanders Act consent SDK's ScrollViewListener (the SDK is not served by the registry).
package com.zentatix.lib.consent.models;

public interface ScrollViewListener {

    void onBottomReached();
}
