/*
 * Lists the MediaInfo items from Util.getNitnameList, marks which ones already have a downloaded
 * file, and keeps their playing and downloading flags in step with two broadcasts. onCreate builds
 * the list, puts it in a LiveData holder shared with the adaptor, registers both receivers and
 * then sends two broadcasts by action name. Each receiver reads a MediaInfo from the "mi" extra
 * and, on the UI thread, changes the matching items of the shared list in place before refreshing
 * the adapter. onDestroy unregisters both receivers.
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
import com.dalneren.gurdwarabanglasahib.adaptors.NitnameAdaptor;
import com.dalneren.gurdwarabanglasahib.util.AudioPlayerService;
import com.dalneren.gurdwarabanglasahib.util.ContextExtensionsKt;
import com.dalneren.gurdwarabanglasahib.util.MediaInfo;
import com.dalneren.gurdwarabanglasahib.util.NitnameDownloadService;
import com.dalneren.gurdwarabanglasahib.util.Util;

import app.databinding.ActivityNitnameBinding;

import java.io.File;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class NitnameActivity extends AppCompatActivity {

    public ActivityNitnameBinding binding;
    public RecyclerView rv;
    public NitnameAdaptor adaptor;

    // Services related
    public MutableLiveData<List<MediaInfo>> mediaInfoList = new MutableLiveData<>();
    public Intent audioServiceIntent;
    public Intent downloadServiceIntent;
    public NitnameAudioPlayerServiceBroadcast audioPlayerServiceBroadcast;
    public DownloadStatusBroadcast downloadStatusBroadcast;
    // Services related

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_nitname);

        audioServiceIntent = new Intent(this, AudioPlayerService.class);
        downloadServiceIntent = new Intent(this, NitnameDownloadService.class);

        Util util = Util.INSTANCE;
        List<MediaInfo> list = util.getNitnameList(this, util.getNitNameDownloadLink());
        // Mark each baani whose audio file was already downloaded
        for (MediaInfo mediaInfo : list) {
            // Starts false for each item; the inner loop never resets it, so one matching file is
            // enough.
            boolean exists = false;
            for (File file : getFilesDir().listFiles()) {
                // The third argument makes both checks ignore case: a file named
                // gbs_akaal_JAPJI.mp3 matches a baani named Japji, while a file without the
                // gbs_akaal_ part never matches.
                if (StringsKt.contains(file.getName(), "gbs_akaal_", true)
                        && StringsKt.contains(file.getName(), mediaInfo.getBaaniName(), true)) {
                    exists = true;
                }
            }
            // Set for every item, so an item with no matching file ends up false, whatever value
            // it held before.
            mediaInfo.setExist(exists);
        }
        mediaInfoList.postValue(list);

        rv = binding.rv;
        rv.setLayoutManager(new LinearLayoutManager(this));
        adaptor = new NitnameAdaptor(this, mediaInfoList);
        rv.setAdapter(adaptor);

        // A failed registration is only logged, so the rest of onCreate still runs.
        try {
            audioPlayerServiceBroadcast = new NitnameAudioPlayerServiceBroadcast();
            registerReceiver(
                    audioPlayerServiceBroadcast,
                    new IntentFilter("NitnameAudioPlayerServiceBroadcast")
            );
        } catch (Exception e) {
            ContextExtensionsKt.error("registerAudioBroadcast - " + e);
        }

        try {
            downloadStatusBroadcast = new DownloadStatusBroadcast();
            registerReceiver(
                    downloadStatusBroadcast,
                    new IntentFilter("DownloadStatusBroadcast")
            );
        } catch (Exception e) {
            ContextExtensionsKt.error("registerDownloadStatusBroadcast - " + e);
        }

        // Sent only after both receivers are registered, so any broadcast sent back with those
        // actions can reach them.
        Intent intent = new Intent("GetMediaInfoFromServiceBroadcast");
        sendBroadcast(intent);

        Intent intent1 = new Intent("NitnameDownloadServiceBroadcast");
        sendBroadcast(intent1);
    }

    /**
     * Receivers are removed in onDestroy(), also when the activity is recreated. Each removal is
     * caught on its own, because unregistering a receiver that never registered throws, and that
     * must not stop the other removal or super.onDestroy().
     */
    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(audioPlayerServiceBroadcast);
        } catch (Exception e) {
            ContextExtensionsKt.error("unregisterAudioBroadcast - " + e);
        }
        try {
            unregisterReceiver(downloadStatusBroadcast);
        } catch (Exception e) {
            ContextExtensionsKt.error("unregisterDownloadStatusBroadcast - " + e);
        }
        super.onDestroy();
    }

    @Keep
    public final class DownloadStatusBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                MediaInfo mediaInfo = extras.getParcelable("mi");

                if (mediaInfo != null) {
                    ContextExtensionsKt.info("DownloadStatusBroadcast");

                    runOnUiThread(() -> {
                        List<MediaInfo> infos = mediaInfoList.getValue();
                        if (infos != null) {
                            for (MediaInfo mi : infos) {
                                // Objects.equals compares the two indexes as values and also copes
                                // with null on either side.
                                if (Objects.equals(mi.getIndex(), mediaInfo.getIndex())) {
                                    mi.setDownloading(mediaInfo.isDownloading());
                                    mi.setExist(mediaInfo.isExist());
                                }
                            }
                        }
                        // The list objects were changed in place and nothing is re-posted, so this
                        // call is what makes the rows redraw.
                        rv.getAdapter().notifyDataSetChanged();
                    });
                }
            }
        }
    }

    @Keep
    public final class NitnameAudioPlayerServiceBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                MediaInfo mediaInfo = extras.getParcelable("mi");

                if (mediaInfo != null) {
                    ContextExtensionsKt.info("NitnameAudioPlayerServiceBroadcast ==> onReceive ==> isPlaying - "
                            + mediaInfo.isPlaying());
                    runOnUiThread(() -> {
                        List<MediaInfo> infos = mediaInfoList.getValue();
                        if (infos != null) {
                            for (MediaInfo mi : infos) {
                                mi.setPlaying(
                                        Objects.equals(mi.getIndex(), mediaInfo.getIndex()) ? mediaInfo.isPlaying() : false);
                            }
                        }
                        rv.getAdapter().notifyDataSetChanged();
                    });
                }
            }
        }
    }
}
