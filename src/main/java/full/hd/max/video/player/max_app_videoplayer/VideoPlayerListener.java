/*
 * Callback interface for mx_VideoPlayer events covering playback state, buffering, seeking,
 * looping, mute, speed, fullscreen, controls and screenshots. Most methods pass the player that
 * raised the event, so one listener can serve several players. Implementers must define all
 * eighteen methods, since none has a default.
 */
package full.hd.max.video.player.max_app_videoplayer;

import android.graphics.Bitmap;

public abstract interface VideoPlayerListener
{
  /**
   * onBufferingUpdate, onControlsVisibilityChanged and onScreenshotTaken carry no player argument,
   * so a listener shared by several players cannot tell which one raised them.
   */
  public abstract void onBufferingUpdate(int percent);
  
  public abstract void onControlsVisibilityChanged(boolean visible);
  
  public abstract void onPlayerBuffering(mx_VideoPlayer player);
  
  public abstract void onPlayerCompleted(mx_VideoPlayer player);
  
  public abstract void onPlayerError(mx_VideoPlayer player, Exception exception);
  
  public abstract void onPlayerFullscreenChanged(mx_VideoPlayer player, boolean fullscreen);
  
  public abstract void onPlayerLoopChanged(mx_VideoPlayer player, boolean loop);
  
  public abstract void onPlayerMuteChanged(mx_VideoPlayer player, boolean muted);
  
  public abstract void onPlayerPaused(mx_VideoPlayer player);
  
  public abstract void onPlayerPlayingChanged(mx_VideoPlayer player, boolean playing);
  
  public abstract void onPlayerPrepared(mx_VideoPlayer player);
  
  public abstract void onPlayerProgress(mx_VideoPlayer player, float value1, float value2, float value3, float value4, float value5);
  
  public abstract void onPlayerReadyChanged(mx_VideoPlayer player, boolean ready);
  
  public abstract void onPlayerReleased(mx_VideoPlayer player);
  
  public abstract void onPlayerSeeking(mx_VideoPlayer player);
  
  public abstract void onPlayerSpeedChanged(mx_VideoPlayer player, boolean changed);
  
  public abstract void onPlayerStarted(mx_VideoPlayer player);
  
  public abstract void onScreenshotTaken(boolean success, Bitmap bitmap);
}
