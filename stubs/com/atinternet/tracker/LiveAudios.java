// Stand-in for the AT Internet LiveAudios list (com.atinternet.tracker), not served.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.List;

public class LiveAudios {
    private final MediaPlayer player;
    private final List<LiveAudio> list = new ArrayList<>();

    LiveAudios(MediaPlayer player) {
        this.player = player;
    }

    public LiveAudio add(String name) {
        LiveAudio audio = new LiveAudio(player, name);
        list.add(audio);
        return audio;
    }

    public void removeAll() {
        list.clear();
    }
}
