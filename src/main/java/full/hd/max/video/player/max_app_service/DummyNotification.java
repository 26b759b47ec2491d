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

/**
 * Started service that holds a foreground notification, with flags for whether the main and float
 * parts are shown.
 */
public class DummyNotification extends Service {
    private boolean floatShown;
    private boolean mainShown;
    private Notification nf;

    /**
     * Binding is not supported, so the service is driven only by start intents.
     */
    public IBinder onBind(Intent intent) {
        return null;
    }

    public DummyNotification() {
        this.floatShown = false;
        this.mainShown = false;
    }

    public int onStartCommand(Intent i, int f, int id) {
        String action = i.getAction();
        // A string switch on the action: the first switch picks the case of the second.
        int intentHash = -1;
        switch (action.hashCode()) {
            case 648572790:
                if (action.equals("action.mainstopforeground")) intentHash = 2;
                break;
            case 1304631444:
                if (action.equals("action.mainstartforeground")) intentHash = 0;
                break;
            case 1359049833:
                if (action.equals("action.floatstopforeground")) intentHash = 3;
                break;
            case 1854583297:
                if (action.equals("action.floatstartforeground")) intentHash = 1;
                break;
        }
        switch (intentHash) {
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
        // 2 is START_NOT_STICKY, so the system does not restart the service after killing it.
        return 2;
    }

    private void startForegroundNotification() {
        RemoteViews nf_remoteView = new RemoteViews(getPackageName(), R.layout.dummy_notification_bar);
        // Notification channels exist from API 26. The channel id "102" must match the one passed
        // to the builder.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService("notification");
            // Importance 3 is IMPORTANCE_DEFAULT. Sound and vibration are cleared so the
            // notification stays silent.
            NotificationChannel notificationChannel = new NotificationChannel("102", "HD Mx Player State", 3);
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
        this.nf.contentView = nf_remoteView;
        // 2 is FLAG_ONGOING_EVENT, so the user cannot swipe the notification away.
        this.nf.flags = 2;
        this.nf.icon = R.drawable.audio_icon;
        startForeground(102, this.nf);
    }

    private void stopForegroundNotification() {
        // Removes the notification first, then ends the service.
        stopForeground(true);
        stopSelf();
    }
}
