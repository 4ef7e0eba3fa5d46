// Stand-in for the AT Internet Tracker (com.atinternet.tracker), not served: holds its config,
// context level and media players; no hit leaves the device.
package com.atinternet.tracker;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, Object> config = new HashMap<>();
    private final Context context = new Context();
    private final MediaPlayers players = new MediaPlayers();
    private final Screens screens = new Screens();

    Tracker() {
    }

    /** sets {@code key} to {@code value} and tells {@code callback} once it is set */
    public void setConfig(String key, Object value, SetConfigCallback callback) {
        synchronized (config) {
            config.put(key, value);
        }
        if (callback != null) callback.setConfigEnd();
    }

    public Object getConfig(String key) {
        synchronized (config) {
            return config.get(key);
        }
    }

    public Context Context() {
        return context;
    }

    public MediaPlayers Players() {
        return players;
    }

    public Screens Screens() {
        return screens;
    }

    public static class Context {
        private int level2;

        public Context setLevel2(int level2) {
            this.level2 = level2;
            return this;
        }

        public int getLevel2() {
            return level2;
        }
    }

    public static class MediaPlayers {
        private final Map<Integer, MediaPlayer> players = new HashMap<>();

        /** a new player under the next free id */
        public MediaPlayer add() {
            int id = 1;
            while (players.containsKey(id)) id++;
            MediaPlayer player = new MediaPlayer(id);
            players.put(id, player);
            return player;
        }
    }
}
