/*
 * Renders the launcher screen as text and compares it with what should show. Each test fills
 * VideoStore with {path, bucket, date} rows, launches the folders activity, then prints the
 * toolbar title, the drawer items with their switch states and the folder rows as name and count.
 * The second test covers the path where storage permission is missing at launch and granted later.
 */
package full.hd.max.video.player;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import full.hd.max.video.player.max_activity.maxVideoFolders_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: the launcher's screen, printed as it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void startShowsTitleDrawerAndFolderRows() {
        // Granted before launch so onCreate lists the folders at once instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        // Trip has two videos and Camera one, so the list should show two rows with counts 2 and
        // 1.
        VideoStore.register(
                new String[]{"/sdcard/Movies/Trip/a.mp4", "Trip", "1700000000"},
                new String[]{"/sdcard/DCIM/Camera/b.mp4", "Camera", "1700000500"},
                new String[]{"/sdcard/Movies/Trip/c.mp4", "Trip", "1700001000"});
        maxVideoFolders_activity activity = Robolectric.setupActivity(maxVideoFolders_activity.class);

        String screen = "Title: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle() + "\n"
                + "Drawer:\n" + drawer(activity) + "Folders:\n" + rows(activity);
        System.out.println(screen);
        // Camera precedes Trip because rows are sorted by name, not by store order.
        assertEquals("Title: Video Folders\n"
                + "Drawer:\n  Day mode [switch on]\n  Themes\n  Share\n  About\n"
                + "Folders:\n  Camera | 1 Videos\n  Trip | 2 Videos\n", screen);
    }

    @Test
    public void withoutPermissionAsksAndListsOnceGranted() {
        VideoStore.register(new String[]{"/sdcard/Movies/Trip/a.mp4", "Trip", "1700000000"});
        ActivityController<maxVideoFolders_activity> controller = Robolectric.buildActivity(maxVideoFolders_activity.class).setup();
        maxVideoFolders_activity activity = controller.get();

        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // No adapter yet, since listing waits for the permission callback.
        assertNull(((ListView) activity.findViewById(R.id.folder_list)).getAdapter());

        // The callback re-checks the real permission, so it must be granted before the call; the
        // grant results passed are not what decides.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(1, new String[]{READ_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals("  Trip | 1 Videos\n", rows(activity));
    }

    /**
     * One line per menu item, appending the checked state when the item's action view is a
     * SwitchCompat.
     */
    static String drawer(maxVideoFolders_activity activity) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            text.append("  ").append(menu.getItem(i).getTitle());
            View action = menu.getItem(i).getActionView();
            if (action instanceof SwitchCompat) {
                text.append(((SwitchCompat) action).isChecked() ? " [switch on]" : " [switch off]");
            }
            text.append("\n");
        }
        return text.toString();
    }

    static String rows(maxVideoFolders_activity activity) {
        ListView list = activity.findViewById(R.id.folder_list);
        ListAdapter adapter = list.getAdapter();
        StringBuilder text = new StringBuilder();
        // Fails with NullPointerException if the list has no adapter, so call this only after
        // listing.
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView with no recycled view builds a fresh row, and the two text fields of the
            // simple two-line layout are read from it.
            View row = adapter.getView(i, null, list);
            text.append("  ").append(((TextView) row.findViewById(android.R.id.text1)).getText())
                    .append(" | ").append(((TextView) row.findViewById(android.R.id.text2)).getText()).append("\n");
        }
        return text.toString();
    }
}
