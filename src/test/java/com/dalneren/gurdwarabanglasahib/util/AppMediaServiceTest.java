package com.dalneren.gurdwarabanglasahib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppMediaServiceTest {
    /** Util.playLive hands the item to the service, which plays it and broadcasts its status. */
    @Test
    public void playsTheLiveSourceAndBroadcastsPlaying() {
        String url = "http://127.0.0.1/live.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> statuses = new ArrayList<>();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                statuses.add(intent);
            }
        }, new IntentFilter("com.dalneren.AUDIO"));

        Robolectric.buildService(AppMediaService.class).create();
        MediaInfo item = new MediaInfo("Bangla Sahib", url);
        Util.INSTANCE.playLive(context, item);
        shadowOf(Looper.getMainLooper()).idle();

        Intent last = statuses.get(statuses.size() - 1);
        assertEquals("Playing....", last.getStringExtra("mediaInfoStatus"));
        assertTrue(last.getBooleanExtra("isPlaying", false));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(1313));
    }
}
