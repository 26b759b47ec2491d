/*
 * Sends start and stop actions to DummyNotification and checks its foreground notification. The
 * service tracks two parts, main and float. Starting main then float shows an ongoing
 * notification, while starting float alone shows none. The service stops itself only after both
 * parts have stopped.
 */
package full.hd.max.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import full.hd.max.video.player.max_app_service.DummyNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    /**
     * Created once per test instance, so each test starts from a new service.
     */
    ServiceController<DummyNotification> controller = Robolectric.buildService(DummyNotification.class).create();

    void start(String action) {
        // Each start passes start id 1 with no flags.
        controller.withIntent(new Intent(action)).startCommand(0, 1);
    }

    @Test
    public void mainThenFloatStartPutsOngoingNotification() {
        start("action.mainstartforeground");
        start("action.floatstartforeground");
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        // 102 is the id the service uses for this notification.
        assertEquals(102, shadowOf(controller.get()).getLastForegroundNotificationId());
        assertEquals(Notification.FLAG_ONGOING_EVENT, notification.flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals(R.layout.dummy_notification_bar, notification.contentView.getLayoutId());
        assertEquals(R.drawable.audio_icon, notification.icon);
    }

    @Test
    public void floatStartAlonePutsNone() {
        start("action.floatstartforeground");
        assertNull(shadowOf(controller.get()).getLastForegroundNotification());
    }

    @Test
    public void serviceStopsOnlyWhenBothPartsAreHidden() {
        start("action.mainstartforeground");
        start("action.floatstartforeground");
        start("action.mainstopforeground");
        // With float still shown, stopping main leaves the service running.
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
        start("action.floatstopforeground");
        assertTrue(shadowOf(controller.get()).isForegroundStopped());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
