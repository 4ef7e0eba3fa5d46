// Stand-in for the AT Internet RichMedia base (com.atinternet.tracker), not served: the media
// properties and the last action sent; nothing is sent over the network.
package com.atinternet.tracker;

public abstract class RichMedia {
    public enum BroadcastMode { Clip, Live }

    public enum Action { Play, Pause, Stop, Resume }

    final MediaPlayer player;
    final String name;
    private String mediaTheme1;
    private String mediaTheme2;
    private String mediaTheme3;
    private int mediaLevel2;
    private BroadcastMode broadcastMode = BroadcastMode.Clip;
    private Action action;

    RichMedia(MediaPlayer player, String name) {
        this.player = player;
        this.name = name;
    }

    public RichMedia setMediaTheme1(String theme) { mediaTheme1 = theme; return this; }

    public RichMedia setMediaTheme2(String theme) { mediaTheme2 = theme; return this; }

    public RichMedia setMediaTheme3(String theme) { mediaTheme3 = theme; return this; }

    public RichMedia setMediaLevel2(int level2) { mediaLevel2 = level2; return this; }

    public RichMedia setBroadcastMode(BroadcastMode mode) { broadcastMode = mode; return this; }

    public BroadcastMode getBroadcastMode() { return broadcastMode; }

    public Action getAction() { return action; }

    /**
     * These send methods only record the action; the SDK's send a rich media hit.
     */
    public void sendPlay() { action = Action.Play; }

    public void sendPause() { action = Action.Pause; }

    public void sendResume() { action = Action.Resume; }

    public void sendStop() { action = Action.Stop; }
}
