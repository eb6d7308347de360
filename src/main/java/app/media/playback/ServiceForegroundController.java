package app.media.playback;

import android.app.Notification;

import com.dalneren.gurdwarabanglasahib.util.AudioPlayerService;

import j.c.a.b.i2.l;

public final class ServiceForegroundController implements l.e {
    public final AudioPlayerService service;

    public ServiceForegroundController(AudioPlayerService audioPlayerService) {
        this.service = audioPlayerService;
    }

    @Override
    public void d(int i) {
        // The id is ignored, and the whole service stops.
        this.service.stopSelf();
    }

    @Override
    public void c(int i, Notification notification) {
        // Promotes the service to the foreground with the id and notification it is given.
        this.service.startForeground(i, notification);
    }
}
