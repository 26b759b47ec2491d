/*
 * Static helpers for the video screens: a runtime-permission check, two builders for the string
 * maps that describe one video, and a MediaStore query that turns the video count of a named
 * bucket into display text. The maps use the keys album_name, path, timestamp, date, size and, in
 * the longer form, duration, and they have the shape VideoSortComparator orders.
 */
package full.hd.max.video.player.max_app_util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;

import java.util.HashMap;

public class MediaUtils {
    /**
     * Returns true below Android M, where permissions are granted at install. It also returns true
     * when context or permissions is null, and when the permissions array is empty.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context != null) {
                if (permissions == null) {
                    return true;
                }
            } else {
                return true;
            }
            int i = 0;
            for (; ; ) {
                if (i >= permissions.length) {
                    break;
                }
                // The first permission not granted ends the check with false.
                if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
                i += 1;
            }
        }
        return true;
    }

    /**
     * Values are stored as given, including null. A size such as "1048576" stays text, so sorting
     * by it compares strings.
     */
    public static HashMap<String, String> buildVideoInfoMap(String albumName, String path, String timestamp, String date, String size) {
        HashMap<String, String> videoInfo = new HashMap<>();
        videoInfo.put("album_name", albumName);
        videoInfo.put("path", path);
        videoInfo.put("timestamp", timestamp);
        videoInfo.put("date", date);
        videoInfo.put("size", size);
        return videoInfo;
    }

    /**
     * Builds the same entries as buildVideoInfoMap plus duration, so the two methods must keep
     * their shared keys identical.
     */
    public static HashMap<String, String> buildVideoInfoMapWithDuration(String albumName, String path, String timestamp, String date, String size, String duration) {
        HashMap<String, String> videoInfo = new HashMap<>();
        videoInfo.put("album_name", albumName);
        videoInfo.put("path", path);
        videoInfo.put("timestamp", timestamp);
        videoInfo.put("date", date);
        videoInfo.put("size", size);
        videoInfo.put("duration", duration);
        return videoInfo;
    }

    /**
     * Counts rows in external video storage whose bucket_display_name equals bucketName. A folder
     * holding 12 videos gives "12 Videos", and a null cursor gives "0 Videos".
     */
    public static String getVideoCountText(Context context, String bucketName) {
        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{"_data", "bucket_display_name", "date_modified"};
        // Passing bucketName as a selection argument, not by concatenation, keeps a quote in a
        // folder name from breaking the query.
        Cursor cursor = context.getContentResolver().query(videoUri, projection, "bucket_display_name = ?", new String[]{bucketName}, null);
        StringBuilder countText = new StringBuilder().append(cursor != null ? cursor.getCount() : 0).append(" Videos");
        // Only the row count is needed, so the cursor is closed straight away without reading any
        // rows.
        if (cursor != null) {
            cursor.close();
        }
        return countText.toString();
    }
}
