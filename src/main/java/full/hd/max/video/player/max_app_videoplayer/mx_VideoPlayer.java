package full.hd.max.video.player.max_app_videoplayer;

/**
 * The player that VideoPlayerListener's callbacks name.
 */
public class mx_VideoPlayer {
}
