/*
 * Holds a single public integer constant and no other members.
 */
package youtube.player.res;

public final class StyleResourceIds {
    public static final int ayp_youtube_player = 2131886084;
}
