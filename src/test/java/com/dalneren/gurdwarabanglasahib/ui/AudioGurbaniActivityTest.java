/*
 * Both tests go through tapTheFirstRowsAudioButton. It opens AudioGurbaniActivity, lays out its
 * list, builds the AppMediaService the screen asked to start and taps the first row's audio
 * button, leaving rv, row and service in fields for the checks. Before that, each test registers
 * with ShadowMediaPlayer how the stream's URL behaves, since the shadow plays nothing and answers
 * from these registrations. Each test destroys the service at its end.
 */
package com.dalneren.gurdwarabanglasahib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.adaptors.AudioAdaptor;
import com.dalneren.gurdwarabanglasahib.util.AppMediaService;
import com.dalneren.gurdwarabanglasahib.util.Util;

import app.main.ui.databinding.AudioItemsBinding;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A row's audio button plays the live stream through AppMediaService; the row shows its status. */
@RunWith(RobolectricTestRunner.class)
public class AudioGurbaniActivityTest {
    private Application app;
    private String url;
    private RecyclerView rv;
    private AudioItemsBinding row;
    private ServiceController<AppMediaService> service;

    @Before
    public void setUp() throws Exception {
        UserSteps.loadAppData();
        app = RuntimeEnvironment.getApplication();
        // Derived the same way AudioClickListener derives it, so the registered data source is
        // exactly the one the player is handed.
        url = Util.INSTANCE.getAudioUrlFromHtml(Util.INSTANCE.getLiveAudioGurudwaras().get(0).getLiveAudioSource());
    }

    @Test
    public void theAudioButtonPlaysThroughAppMediaServiceAndTheRowShowsIt() throws Exception {
        // Robolectric's MediaPlayer plays no bytes: it is told what the stand-in's stream is.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        tapTheFirstRowsAudioButton();
        assertEquals("Playing....", row.tvStatus.getText().toString());
        assertEquals(R.drawable.pausebutton, shadowOf(row.btnAudio.getDrawable()).getCreatedFromResId());
        // Only the tapped row shows a status; the second row's status stays empty.
        assertEquals("", ((AudioAdaptor.ViewHolder) rv.getChildViewHolder(rv.getChildAt(1))).getBinding().tvStatus.getText().toString());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts its notification under id 1313.
        assertNotNull(shadowOf(manager).getNotification(1313));
        service.destroy();
    }

    @Test
    public void aStreamThatCannotBeOpenedShowsAnErrorAndAStickyRestartStartsQuietly() throws Exception {
        // The shadow throws this exception when the player is given this source, so opening the
        // stream fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("unreachable"));
        tapTheFirstRowsAudioButton();
        assertEquals("Error Occurred!", row.tvStatus.getText().toString());
        assertEquals(R.drawable.playbutton, shadowOf(row.btnAudio.getDrawable()).getCreatedFromResId());

        // The system restarts the sticky service with no intent.
        assertEquals(Service.START_STICKY, service.get().onStartCommand(null, 0, 2));
        service.destroy();
    }

    /** Opens the screen, which starts AppMediaService, then taps the first row's audio button. */
    private void tapTheFirstRowsAudioButton() {
        AudioGurbaniActivity activity = Robolectric.buildActivity(AudioGurbaniActivity.class).setup().get();
        rv = UserSteps.layOut(activity.binding.rv, 20000);
        assertEquals(4, rv.getChildCount());
        row = ((AudioAdaptor.ViewHolder) rv.getChildViewHolder(rv.getChildAt(0))).getBinding();
        assertEquals("Bangla Sahib", row.titleTextView.getText().toString());

        // ServiceStarterReceiver starts AppMediaService when the screen opens.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records startService calls without running them, so the test builds the
        // service itself from the recorded intent.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AppMediaService.class.getName(), start.getComponent().getClassName());
        service = Robolectric.buildService(AppMediaService.class, start).create().startCommand(0, 1);

        row.btnAudio.performClick();
        // Lets the playback and the row's status update, both posted to the main looper, run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
