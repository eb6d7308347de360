/*
 * Shows live audio keertan streams and keeps each row's play state in step with
 * AudioPlayerService. The list of gurudwara and MediaInfo pairs comes from Util during onCreate. A
 * receiver registered for the "KeertanAudioPlayerServiceBroadcast" action takes status updates.
 * onCreate then sends "GetMediaInfoFromServiceBroadcast" to ask for the current state. Because
 * registration comes first, a reply on that action finds the receiver listening. Playback requests
 * go the other way: the service is started with a MediaInfo in its intent.
 */
package com.dalneren.gurdwarabanglasahib.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DALNEREN.GurdwaraBanglaSahib.R;
import com.DALNEREN.GurdwaraBanglaSahib.databinding.ActivityLiveKeertanBinding;
import com.dalneren.gurdwarabanglasahib.adaptors.KeertanAdaptor;
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras;
import com.dalneren.gurdwarabanglasahib.util.AudioPlayerService;
import com.dalneren.gurdwarabanglasahib.util.ContextExtensionsKt;
import com.dalneren.gurdwarabanglasahib.util.MediaInfo;
import com.dalneren.gurdwarabanglasahib.util.Util;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

public final class LiveKeertanActivity extends AppCompatActivity {

    //    UI
    public RecyclerView recyclerView;
    public KeertanAdaptor keertanAdaptor;

    public ActivityLiveKeertanBinding binding;

    //    Broadcast
    public KeertanAudioPlayerServiceBroadcast audioPlayerServiceBroadcast;

    //    Service
    public Intent audioServiceIntent;

    /**
     * Each pair joins a gurudwara to its MediaInfo. The receiver changes these MediaInfo objects
     * in place; this class sets the LiveData value only once, in onCreate.
     */
    public MutableLiveData<List<Pair<Gurudwaras, MediaInfo>>> mediaItemsList = new MutableLiveData<>();

    @Override
    public void onDestroy() {
        // Registration in onCreate can fail and leave nothing registered. unregisterReceiver then
        // throws, so the error is logged and destroying still proceeds.
        try {
            unregisterReceiver(audioPlayerServiceBroadcast);
        } catch (Exception e) {
            String msg = e.getMessage();

            ContextExtensionsKt.infoError("unregisterAudioBroadcast - " + msg);
        }

        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_keertan);

        // One intent is reused for every playback request; sendMediaInfoToService overwrites its
        // "asbk" extra each time.
        audioServiceIntent = new Intent(this, AudioPlayerService.class);

        mediaItemsList.setValue(Util.INSTANCE.getLiveAudioKeertanGurudwaras());

        recyclerView = binding.rv;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        keertanAdaptor = new KeertanAdaptor(this, mediaItemsList);
        recyclerView.setAdapter(keertanAdaptor);

        try {
            audioPlayerServiceBroadcast = new KeertanAudioPlayerServiceBroadcast();

            registerReceiver(audioPlayerServiceBroadcast, new IntentFilter("KeertanAudioPlayerServiceBroadcast"));
        } catch (Exception e) {
            String msg = e.getMessage();

            ContextExtensionsKt.infoError("registerAudioBroadcast - " + msg);
        }

        Intent i = new Intent("GetMediaInfoFromServiceBroadcast");
        sendBroadcast(i);
    }

    /**
     * Puts the MediaInfo into a Bundle under "mi" and the Bundle into the intent under "asbk",
     * then calls startService. If the service is already running, this only delivers the new
     * intent to it.
     */
    public final void sendMediaInfoToService(MediaInfo mi) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("mi", mi);

        audioServiceIntent.putExtra("asbk", bundle);
        startService(audioServiceIntent);
    }

//    Broadcast for KeertanAudioPlayerService

    @Keep
    public final class KeertanAudioPlayerServiceBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without extras, or without a MediaInfo under "mi", are ignored.
            if (intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();

                MediaInfo mediaInfo = bundle.getParcelable("mi");

                if (mediaInfo != null) {
                    ContextExtensionsKt.info("KeertanAudioPlayerServiceBroadcast ==> onReceive ==> isPlaying - " + mediaInfo.isPlaying());
                    // The list changes and the adapter refresh run on the UI thread, where
                    // RecyclerView must be updated.
                    runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            List<Pair<Gurudwaras, MediaInfo>> it = mediaItemsList.getValue();
                            if (it != null) {
                                for (Pair<Gurudwaras, MediaInfo> element : it) {
                                    // Only the row whose index matches the broadcast takes its
                                    // playing flag and status text. Every other row is reset to
                                    // not playing with empty text, so at most one row shows as
                                    // active. Example: with rows indexed 0, 1 and 2 and a
                                    // broadcast for 1 that is playing, row 1 plays and rows 0 and
                                    // 2 are cleared. Objects.equals treats two null indexes as a
                                    // match.
                                    if (Objects.equals(element.getSecond().getIndex(), mediaInfo.getIndex())) {
                                        element.getSecond().setPlaying(mediaInfo.isPlaying());
                                        element.getSecond().setTextStatus(mediaInfo.getTextStatus());
                                    } else {
                                        element.getSecond().setPlaying(false);
                                        element.getSecond().setTextStatus("");
                                    }
                                }
                            }

                            RecyclerView.Adapter adapter = recyclerView.getAdapter();

                            // No per-row change is tracked, so every row is redrawn.
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    }
}
