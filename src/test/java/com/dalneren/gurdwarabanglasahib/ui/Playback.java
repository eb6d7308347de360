/*
 * Gives the playback tests two helpers. Speaker is a Robolectric shadow, installed with
 * @Config(shadows = ...), that makes an AudioTrack report progress only as the clock advances.
 * waitFor re-lays out a list and runs the main looper until a condition holds. Used together, a
 * player's "Playing" state lasts long enough to be observed.
 */
package com.dalneren.gurdwarabanglasahib.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioTrack;
import android.os.Looper;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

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
        /**
         * Holds -1 until play is called, and uptime in milliseconds after that.
         */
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
            // The frames played are the elapsed time times the sample rate. For example, 500 ms at
            // 44100 Hz gives 500 * 44100 / 1000 = 22050 frames. Taking the minimum with super
            // keeps the position from ever passing what the track was given.
            long played = playedSince < 0 ? 0 : (SystemClock.uptimeMillis() - playedSince) * track.getSampleRate() / 1000;
            return (int) Math.min(super.getPlaybackHeadPosition(), played);
        }
    }

    /** Players and downloads work on their own threads; the main looper and its clock move on meanwhile. */
    static void waitFor(RecyclerView rv, BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds, each advancing the looper's clock by 10 ms and sleeping 10 ms of
        // real time for worker threads. Every round lays the list out again, so rows rebind to
        // their new state before the condition is read.
        for (int i = 0; i < 1000 && !(UserSteps.layOut(rv, 20000) != null && condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Fails with a plain assertion if the condition never held in time.
        assertTrue(condition.getAsBoolean());
    }
}
