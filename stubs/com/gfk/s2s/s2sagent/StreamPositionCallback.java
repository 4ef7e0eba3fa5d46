// Stand-in for GfK's StreamPositionCallback (com.gfk.s2s:s2sagent), which the registry does not
// serve: how the agent reads the player's position.
package com.gfk.s2s.s2sagent;

public interface StreamPositionCallback {
    long getStreamPosition();
}
