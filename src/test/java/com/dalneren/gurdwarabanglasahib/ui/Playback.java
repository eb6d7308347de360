package com.dalneren.gurdwarabanglasahib.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioTrack;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneren.gurdwarabanglasahib.apis.ApiStandIn;
import com.dalneren.gurdwarabanglasahib.viewmodel.SplashViewModel;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the playback screens' tests share. */
final class Playback {
    private Playback() {}

    /**
     * Robolectric's audio track counts whatever it is given as played at once, so a player ends a
     * stream as soon as it starts; a speaker plays it as the clock goes.
     */
    @Implements(AudioTrack.class)
    public static class Speaker extends ShadowAudioTrack {
        @RealObject AudioTrack track;
        long playedSince = -1;

        @Implementation
        @Override
        protected void play() {
            super.play();
            playedSince = SystemClock.uptimeMillis();
        }

        @Implementation
        @Override
        protected int getPlaybackHeadPosition() {
            long played = playedSince < 0 ? 0 : (SystemClock.uptimeMillis() - playedSince) * track.getSampleRate() / 1000;
            return (int) Math.min(super.getPlaybackHeadPosition(), played);
        }
    }

    /** What the splash does: GetAppData from the stand-in, kept under "all"; and Picasso's provider, as a merged manifest holds it. */
    static void loadAppData() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        ApiStandIn.data();
        ApiStandIn.await(new SplashViewModel().getData(RuntimeEnvironment.getApplication()));
    }

    /** Lays the list out on a tall screen, binding every row now. */
    static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** Players and downloads work on their own threads; the main looper and its clock move on meanwhile. */
    static void waitFor(RecyclerView rv, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !(layout(rv) != null && condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
