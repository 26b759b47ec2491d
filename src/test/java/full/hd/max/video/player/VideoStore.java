package full.hd.max.video.player;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/**
 * The device's video store for tests: each video is {path, bucket, date_modified}. It answers
 * every query with all videos, or with one bucket's for "bucket_display_name = ?". With no
 * videos at all (null) it is unavailable and answers null.
 */
public class VideoStore extends ContentProvider {
    static String[][] videos = {};

    public static void register(String[]... videos) {
        VideoStore.videos = videos;
        Robolectric.buildContentProvider(VideoStore.class).create(MediaStore.AUTHORITY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (videos == null) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "bucket_display_name", "date_modified"});
        for (String[] video : videos) {
            if (selection == null || video[1].equals(selectionArgs[0])) {
                cursor.addRow(video);
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
