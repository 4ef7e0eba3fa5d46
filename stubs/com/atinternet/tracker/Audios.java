// Stand-in for the AT Internet Audios list (com.atinternet.tracker), not served.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.List;

public class Audios {
    private final MediaPlayer player;
    private final List<Audio> list = new ArrayList<>();

    Audios(MediaPlayer player) {
        this.player = player;
    }

    public Audio add(String name, int duration) {
        Audio audio = new Audio(player, name, duration);
        list.add(audio);
        return audio;
    }

    public void removeAll() {
        list.clear();
    }
}
