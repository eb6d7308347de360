package com.dalneren.gurdwarabanglasahib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerServiceTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** Live source: the stream named by the audio tag plays, and the state goes out to the rows. */
    @Test
    public void playsTheLiveStreamThenPauses() throws Exception {
        byte[] wav = wav(8000 * 30);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/live.wav", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "audio/wav");
            exchange.sendResponseHeaders(200, wav.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(wav);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/live.wav";

        Context context = RuntimeEnvironment.getApplication();
        List<MediaInfo> states = new ArrayList<>();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                states.add(intent.getParcelableExtra("mi"));
            }
        }, new IntentFilter("KeertanAudioPlayerServiceBroadcast"));

        MediaInfo mediaInfo = new MediaInfo("Bangla Sahib", "<html><body><audio src=\"" + url + "\"></audio></body></html>");
        mediaInfo.setIndex(0);
        ServiceController<AudioPlayerService> controller =
                Robolectric.buildService(AudioPlayerService.class, start(mediaInfo)).create();
        AudioPlayerService service = controller.get();
        service.onStartCommand(start(mediaInfo), 0, 1);
        waitFor(() -> !states.isEmpty() && last(states).isPlaying());
        assertEquals("Playing", last(states).getTextStatus());
        assertEquals(url, service.player.getCurrentMediaItem().playbackProperties.uri.toString());

        // The same item again pauses it.
        service.onStartCommand(start(mediaInfo), 0, 2);
        waitFor(() -> !last(states).isPlaying());
        assertEquals("Paused", last(states).getTextStatus());
        controller.destroy();
    }

    private static Intent start(MediaInfo mediaInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("mi", mediaInfo);
        return new Intent(RuntimeEnvironment.getApplication(), AudioPlayerService.class).putExtra("asbk", bundle);
    }

    private static MediaInfo last(List<MediaInfo> states) {
        return states.get(states.size() - 1);
    }

    /** The player works on its own thread; the main looper and the clock are moved on meanwhile. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A mono 8 kHz 16-bit PCM WAV of silence. */
    private static byte[] wav(int samples) {
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        return b.array();
    }
}
