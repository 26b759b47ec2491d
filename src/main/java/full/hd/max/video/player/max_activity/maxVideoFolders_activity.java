/*
 * Lists the device's video folders as a two-line list, one row per bucket with its video count.
 * onCreate loads the banner and interstitial ads, then lists the folders at once when storage read
 * permission is held, or requests it and lists them from the permission callback. showFolders
 * queries the external video store, keeps the first row of each bucket, builds a row map per
 * folder, sorts the rows by album name and binds the list.
 */
package full.hd.max.video.player.max_activity;

import android.Manifest;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

import full.hd.max.video.player.R;
import full.hd.max.video.player.max_app_util.MediaUtils;
import full.hd.max.video.player.max_app_util.VideoSortComparator;
import full.hd.max.video.player.max_app_videoplayer.AdManager;

/**
 * The launcher: the drawer screen of MainActivity listing one row per video folder.
 */
public class maxVideoFolders_activity extends MainActivity {
    private static final String PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;
    ListView folderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        folderList = findViewById(R.id.folder_list);
        AdManager.loadBanner(this, findViewById(R.id.banner));
        AdManager.loadInterstitial(this);
        // Without the permission the list gets no adapter until the callback below runs.
        if (MediaUtils.hasPermissions(this, PERMISSION)) {
            showFolders();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{PERMISSION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission is checked again rather than read from grantResults, so the request code is
        // ignored; on denial the list stays without an adapter.
        if (MediaUtils.hasPermissions(this, PERMISSION)) {
            showFolders();
        }
    }

    // One entry per bucket, from the first video the store gives for it.
    void showFolders() {
        ArrayList<HashMap<String, String>> folders = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "bucket_display_name", "date_modified"}, null, null, null);
        if (cursor != null) {
            HashSet<String> buckets = new HashSet<>();
            while (cursor.moveToNext()) {
                String bucket = cursor.getString(1);
                // add returns false for a bucket already seen, so only its first video sets the
                // row's date and folder path.
                if (buckets.add(bucket)) {
                    String timestamp = cursor.getString(2);
                    // date_modified is in seconds.
                    String date = DateFormat.getDateInstance().format(new Date(Long.parseLong(timestamp) * 1000));
                    folders.add(MediaUtils.buildVideoInfoMap(bucket, new File(cursor.getString(0)).getParent(),
                            timestamp, date, MediaUtils.getVideoCountText(this, bucket)));
                }
            }
            cursor.close();
        }
        // Sorted ascending by album name, so HomeScreenTest's Camera row comes before Trip
        // although Trip's videos are listed first.
        Collections.sort(folders, new VideoSortComparator("album_name", "asc"));
        folderList.setAdapter(new SimpleAdapter(this, folders, android.R.layout.simple_list_item_2,
                new String[]{"album_name", "size"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
