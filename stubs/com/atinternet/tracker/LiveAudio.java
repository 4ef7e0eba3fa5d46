// Stand-in for the AT Internet LiveAudio (com.atinternet.tracker), not served.
package com.atinternet.tracker;

public class LiveAudio extends RichMedia {
    LiveAudio(MediaPlayer player, String name) {
        super(player, name);
    }
}
