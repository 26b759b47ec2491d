/*
 * Runs a started service that enters the foreground with a silent, ongoing notification, driven by
 * two flags that intent actions set, one main and one float. A start action sets its flag and goes
 * foreground only if the other flag is already set; a stop action clears its flag and stops the
 * service only if the other flag is already clear. For example, main start then float start goes
 * foreground on the second call, and float stop then main stop ends the service on the second
 * call.
 */
package full.hd.max.video.player.max_app_service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import full.hd.max.video.player.R;

public class DummyNotification extends Service {
    /**
     * Each flag is true after its start action and false after its stop action; both begin false
     * in the constructor.
     */
    private boolean floatShown;
    private boolean mainShown;
    private Notification nf;

    /**
     * Returning null means clients cannot bind, so the service is driven only through
     * onStartCommand.
     */
    public IBinder onBind(Intent intent) {
        return null;
    }

    public DummyNotification() {
        this.floatShown = false;
        this.mainShown = false;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        // A string switch on the action: the first switch picks the case of the second.
        int actionCase = -1;
        // The equals checks keep a different action string with the same hash from matching a
        // case; an unmatched action leaves actionCase at -1 and changes nothing.
        switch (action.hashCode()) {
            case 648572790:
                if (action.equals("action.mainstopforeground")) actionCase = 2;
                break;
            case 1304631444:
                if (action.equals("action.mainstartforeground")) actionCase = 0;
                break;
            case 1359049833:
                if (action.equals("action.floatstopforeground")) actionCase = 3;
                break;
            case 1854583297:
                if (action.equals("action.floatstartforeground")) actionCase = 1;
                break;
        }
        switch (actionCase) {
            case 0:
                this.mainShown = true;
                if (this.floatShown) {
                    startForegroundNotification();
                    break;
                }
                break;
            case 1:
                this.floatShown = true;
                if (this.mainShown) {
                    startForegroundNotification();
                    break;
                }
                break;
            case 2:
                this.mainShown = false;
                if (!this.floatShown) {
                    stopForegroundNotification();
                    break;
                }
                break;
            case 3:
                this.floatShown = false;
                if (!this.mainShown) {
                    stopForegroundNotification();
                    break;
                }
                break;
        }
        // The system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    private void startForegroundNotification() {
        RemoteViews nf_remoteView = new RemoteViews(getPackageName(), R.layout.dummy_notification_bar);
        // From Android O a notification needs a channel, so the channel is created first, with the
        // same id that is passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Sound and vibration are cleared so the notification stays silent.
            NotificationChannel notificationChannel = new NotificationChannel("102", "HD Mx Player State", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Needed to keep video player alive");
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
            this.nf = new Notification.Builder(this, "102").build();
        } else {
            this.nf = new Notification.Builder(this).build();
        }
        // The custom layout becomes the notification body, and the icon is set directly on the
        // built notification.
        this.nf.contentView = nf_remoteView;
        // The user cannot swipe the notification away.
        this.nf.flags = Notification.FLAG_ONGOING_EVENT;
        this.nf.icon = R.drawable.audio_icon;
        // 102 is the notification id, so a repeated start posts the notification again under the
        // same id.
        startForeground(102, this.nf);
    }

    private void stopForegroundNotification() {
        // Removes the notification and ends the service; a new instance created after this starts
        // with both flags false again.
        stopForeground(true);
        stopSelf();
    }
}
