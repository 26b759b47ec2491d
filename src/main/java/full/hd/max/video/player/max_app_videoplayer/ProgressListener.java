/*
 * Single-method callback through which an implementer receives a progress value and a max.
 */
package full.hd.max.video.player.max_app_videoplayer;

public abstract interface ProgressListener
{
  public abstract void onProgressUpdate(int progress, int max);
}
