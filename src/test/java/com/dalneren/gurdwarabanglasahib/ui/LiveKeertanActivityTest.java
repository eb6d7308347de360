/*
 * Follows a live audio row from the home screen through play, pause and share. Robolectric records
 * started services without running them, so each service intent the play button queues is fed to
 * AudioPlayerService by hand. The row's status text and icon are then polled until the player's
 * state reaches them. The Playback.Speaker shadow makes the stream last long enough to be seen
 * playing. The second tap's intent goes to the same service so that the same player pauses.
 */
package com.dalneren.gurdwarabanglasahib.ui;

import static com.dalneren.gurdwarabanglasahib.ui.Playback.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.util.AudioPlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** The live audio list plays and pauses the stream the stand-in serves, and shares it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Playback.Speaker.class)
public class LiveKeertanActivityTest {
    @Test
    public void playsTheStreamOfARowThenPausesAndShares() throws Exception {
        UserSteps.loadAppData();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tile 0 is the first on the home grid, which MainActivityTest shows is "Live Audio
        // Gurbani".
        UserSteps.layOut(home.binding.mainItemsRecyclerView, 20000).getChildAt(0).performClick();
        Intent tile = shadowOf(home).getNextStartedActivity();
        LiveKeertanActivity activity = Robolectric.buildActivity(LiveKeertanActivity.class, tile).setup().get();

        RecyclerView rv = UserSteps.layOut(activity.recyclerView, 20000);
        assertEquals(4, rv.getChildCount());
        ViewGroup row = (ViewGroup) rv.getChildAt(0);
        ImageButton play = row.findViewById(R.id.playButton);
        // The status text is found by position: the second child of the second child of the row's
        // first child. A change to the row layout moves it.
        TextView status = (TextView) ((ViewGroup) ((ViewGroup) row.getChildAt(0)).getChildAt(1)).getChildAt(1);
        assertEquals(R.drawable.playbutton, shadowOf(play.getDrawable()).getCreatedFromResId());

        play.performClick();
        Intent started = shadowOf(activity).getNextStartedService();
        ServiceController<AudioPlayerService> service =
                Robolectric.buildService(AudioPlayerService.class, started).create().startCommand(0, 1);
        waitFor(rv, () -> "Playing".equals(status.getText().toString()));
        assertEquals(R.drawable.pausebutton, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Any port is accepted, because the stream's local server picks its port each run.
        assertTrue(service.get().player.getCurrentMediaItem().playbackProperties.uri.toString()
                .matches("http://127\\.0\\.0\\.1:\\d+/files/live\\.wav"));

        play.performClick();
        // The pause intent is handed to the running service rather than to a new one, so the
        // player that is playing is the one paused. Its startId 2 follows the first command.
        service.get().onStartCommand(shadowOf(activity).getNextStartedService(), 0, 2);
        waitFor(rv, () -> "Paused".equals(status.getText().toString()));
        assertEquals(R.drawable.playbutton, shadowOf(play.getDrawable()).getCreatedFromResId());

        row.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The service is destroyed before a fresh one is built, so two players never run at once.
        service.destroy();

        // The system restarts the sticky service with no intent; it then stops without any media.
        ServiceController<AudioPlayerService> restarted = Robolectric.buildService(AudioPlayerService.class).create();
        assertEquals(Service.START_STICKY, restarted.get().onStartCommand(null, 0, 3));
        restarted.destroy();
    }
}
