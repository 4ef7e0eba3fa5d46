// Stand-in for the AT Internet MediaPlayer (com.atinternet.tracker), not served.
package com.atinternet.tracker;

public class MediaPlayer {
    private int playerId;
    private final LiveAudios liveAudios = new LiveAudios(this);
    private final Audios audios = new Audios(this);

    MediaPlayer(int playerId) {
        this.playerId = playerId;
    }

    public MediaPlayer setPlayerId(int playerId) {
        this.playerId = playerId;
        return this;
    }

    public int getPlayerId() {
        return playerId;
    }

    public LiveAudios LiveAudios() {
        return liveAudios;
    }

    public Audios Audios() {
        return audios;
    }
}
