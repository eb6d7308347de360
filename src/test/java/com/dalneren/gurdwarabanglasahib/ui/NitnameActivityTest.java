/*
 * Walks a baani row from download to playback. The activity is built in steps so that the list it
 * posts arrives before the first layout. The download tap's service intent is then run by hand in
 * NitnameDownloadService. The row is polled until its play button replaces the download button,
 * and the saved file must match the served bytes. The play tap's intent runs AudioPlayerService,
 * and the test waits until both the activity's media state and the row icon show playing.
 */
package com.dalneren.gurdwarabanglasahib.ui;

import static com.dalneren.gurdwarabanglasahib.ui.Playback.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.dalneren.gurdwarabanglasahib.adaptors.NitnameAdaptor;
import com.dalneren.gurdwarabanglasahib.apis.ApiStandIn;
import com.dalneren.gurdwarabanglasahib.util.AudioPlayerService;
import com.dalneren.gurdwarabanglasahib.util.NitnameDownloadService;

import app.main.core.databinding.NitnameItemsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** A baani named by NitnameDownloadLink is downloaded from the stand-in, then played. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Playback.Speaker.class)
public class NitnameActivityTest {
    @Test
    public void downloadsABaaniThenPlaysIt() throws Exception {
        UserSteps.loadAppData();
        // onCreate posts the list; on a device that post runs before the first layout, which
        // Robolectric's setup() does at once.
        ActivityController<NitnameActivity> screen = Robolectric.buildActivity(NitnameActivity.class).create();
        // Runs what create posted before the first layout happens in the following lifecycle
        // steps.
        shadowOf(Looper.getMainLooper()).idle();
        NitnameActivity activity = screen.start().postCreate(null).resume().visible().get();
        RecyclerView rv = UserSteps.layOut(activity.rv, 20000);
        assertEquals(4, rv.getChildCount());
        NitnameItemsBinding row = row(rv);
        assertEquals("Japji Sahib", row.title.getText().toString());
        // Before a download the row offers only the download button.
        assertEquals(View.VISIBLE, row.btnDownLoad.getVisibility());
        assertEquals(View.GONE, row.btnPlay.getVisibility());

        row(rv).btnDownLoad.performClick();
        ServiceController<NitnameDownloadService> download = Robolectric.buildService(NitnameDownloadService.class,
                shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
        // The first wait accepts either the progress bar or the play button, so a download that
        // ends before the progress bar is seen still passes.
        waitFor(rv, () -> row(rv).rlProgressBar.getVisibility() == View.VISIBLE || row(rv).btnPlay.getVisibility() == View.VISIBLE);
        waitFor(rv, () -> row(rv).btnPlay.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(rv).btnDownLoad.getVisibility());
        assertEquals(View.GONE, row(rv).rlProgressBar.getVisibility());
        // The download is saved in the app's files directory under this name.
        File file = new File(activity.getFilesDir(), "gbs_akaal_JapjiSahib.wav");
        // The saved bytes must equal the file ApiStandIn serves, byte for byte.
        assertArrayEquals(Files.readAllBytes(ApiStandIn.data().resolve("files/JapjiSahib.wav")), Files.readAllBytes(file.toPath()));

        row(rv).btnPlay.performClick();
        ServiceController<AudioPlayerService> player = Robolectric.buildService(AudioPlayerService.class,
                shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
        // Waits for both the first media item's playing flag and the pause icon, because the row
        // icon follows the activity's state.
        waitFor(rv, () -> activity.mediaInfoList.getValue().get(0).isPlaying()
                && shadowOf(row(rv).btnPlay.getDrawable()).getCreatedFromResId() == R.drawable.pausebutton);
        // Playback uses the downloaded local file rather than streaming it again.
        assertEquals(file.getPath(), player.get().player.getCurrentMediaItem().playbackProperties.uri.toString());
        player.destroy();
        download.destroy();

        // The system restarts the sticky download service with no intent.
        assertEquals(Service.START_STICKY, Robolectric.buildService(NitnameDownloadService.class).create().get().onStartCommand(null, 0, 2));
    }

    /**
     * Always reads the first row's binding afresh, because the row's view holder can change after
     * a rebind.
     */
    private static NitnameItemsBinding row(RecyclerView rv) {
        return ((NitnameAdaptor.NitnameViewHolder) rv.getChildViewHolder(rv.getChildAt(0))).binding;
    }
}
