/*
 * Holds eleven integer index constants and one integer array of eleven entries; each index
 * constant is a position within that array.
 */
package youtube.player.res;

public final class PlayerViewAttrs {
    /**
     * The index constants run from 0 to 10 with no gaps, one for each array slot; for example,
     * YouTubePlayerView_videoId is 10 and selects the final element.
     */
    public static final int YouTubePlayerView_autoPlay = 0;
    public static final int YouTubePlayerView_enableAutomaticInitialization = 1;
    public static final int YouTubePlayerView_enableLiveVideoUi = 2;
    public static final int YouTubePlayerView_handleNetworkEvents = 3;
    public static final int YouTubePlayerView_showFullScreenButton = 4;
    public static final int YouTubePlayerView_showSeekBar = 5;
    public static final int YouTubePlayerView_showVideoCurrentTime = 6;
    public static final int YouTubePlayerView_showVideoDuration = 7;
    public static final int YouTubePlayerView_showYouTubeButton = 8;
    public static final int YouTubePlayerView_useWebUi = 9;
    public static final int YouTubePlayerView_videoId = 10;
    /**
     * Element order must stay aligned with the index constants above.
     */
    public static final int[] YouTubePlayerView = new int[]{2130968660, 2130969159, 2130969162, 2130969348, 2130969960, 2130969964, 2130969968, 2130969969, 2130969970, 2130970277, 2130970284};
}
