/*
 * Supplies the player notification with its icon, title, subtitle and tap target, all read from
 * the media info that the audio player service currently holds. Each callback reads that field
 * again, so the notification follows whatever the service set last. The icon, tap-target and title
 * callbacks throw NullPointerException when the media info is unset, while the subtitle callback
 * returns null.
 */
package app.media.playback;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.dalneren.gurdwarabanglasahib.ui.LiveKeertanActivity;
import com.dalneren.gurdwarabanglasahib.ui.NitnameActivity;
import com.dalneren.gurdwarabanglasahib.util.AudioPlayerService;
import com.dalneren.gurdwarabanglasahib.util.ContextExtensionsKt;
import com.dalneren.gurdwarabanglasahib.util.MediaInfo;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import java.util.Objects;

public final class AudioNotificationProvider implements PlayerNotificationManager.MediaDescriptionAdapter {
    public final AudioPlayerService service;

    public AudioNotificationProvider(AudioPlayerService audioPlayerService) {
        this.service = audioPlayerService;
    }

    // Icon bitmap of the current media
    @Override
    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        MediaInfo mediaInfo;
        Resources resources = this.service.getResources();
        mediaInfo = this.service.mediaInfo;
        Objects.requireNonNull(mediaInfo);
        // The icon is decoded synchronously from the media's resource id and returned directly, so
        // the bitmap callback is not needed to deliver it later.
        return BitmapFactory.decodeResource(resources, mediaInfo.getResIdIcon());
    }

    // Opens the live keertan screen for live sources, the nitname screen otherwise
    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        MediaInfo mediaInfo;
        Intent intent = new Intent(this.service.getApplicationContext(), NitnameActivity.class);
        mediaInfo = this.service.mediaInfo;
        Objects.requireNonNull(mediaInfo);
        if (!ContextExtensionsKt.isBlankNullEmpty(mediaInfo.getLiveAudioSource())) {
            intent = new Intent(this.service.getApplicationContext(), LiveKeertanActivity.class);
        }
        // The media info is stored as a parcelable under "mi" inside a bundle stored under "asbk",
        // so the opened activity has to unwrap both keys to read it.
        Bundle bundle = new Bundle();
        bundle.putParcelable("mi", this.service.mediaInfo);
        intent.putExtra("asbk", bundle);
        // Adding the parent stack lets back navigation from the opened screen go through its
        // declared parents. Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one
        // pending intent and replace its extras with the latest media info.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this.service.getApplicationContext());
        stackBuilder.addNextIntentWithParentStack(intent);
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public CharSequence getCurrentContentText(Player player) {
        MediaInfo mediaInfo = this.service.mediaInfo;
        if (mediaInfo != null) {
            return mediaInfo.getSubTitle();
        }
        return null;
    }

    @Override
    public CharSequence getCurrentContentTitle(Player player) {
        MediaInfo mediaInfo = this.service.mediaInfo;
        String title = mediaInfo != null ? mediaInfo.getTitle() : null;
        // Throws NullPointerException when there is no media info or it has no title, unlike the
        // subtitle, which may be null.
        Objects.requireNonNull(title);
        return title;
    }
}
