// Stand-in for the AT Internet on-demand Audio (com.atinternet.tracker), not served.
package com.atinternet.tracker;

public class Audio extends RichMedia {
    private final int duration;

    Audio(MediaPlayer player, String name, int duration) {
        super(player, name);
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
