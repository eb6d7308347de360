/*
 * Ties the audio service's foreground state to its player notification: posting a notification
 * puts the service in the foreground with it, and cancelling the notification stops the service.
 */
package app.media.playback;

import android.app.Notification;

import com.dalneren.gurdwarabanglasahib.util.AudioPlayerService;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class ServiceForegroundController implements PlayerNotificationManager.NotificationListener {
    public final AudioPlayerService service;

    public ServiceForegroundController(AudioPlayerService audioPlayerService) {
        this.service = audioPlayerService;
    }

    @Override
    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        // The service stops whether the user dismissed the notification or it was cancelled
        // another way.
        this.service.stopSelf();
    }

    @Override
    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        this.service.startForeground(notificationId, notification);
    }
}
