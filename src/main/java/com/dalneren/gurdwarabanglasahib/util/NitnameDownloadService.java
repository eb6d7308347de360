/*
 * A started service that downloads one media item at a time into the app's files directory and
 * reports state by broadcasting "DownloadStatusBroadcast" with the current MediaInfo under "mi".
 * onStartCommand reads a MediaInfo from the "asbk" bundle. It turns away a new request while
 * currentMediaInfo is set. Otherwise it marks the item as downloading and launches
 * DownloadFileCoroutine on the IO dispatcher. releaseService sends a final status broadcast,
 * unregisters the inner receiver and stops the service. Downloaded files are found by
 * case-insensitive substring matches on file names.
 */
package com.dalneren.gurdwarabanglasahib.util;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Keep;

import app.media.playback.DownloadFileCoroutine;

import java.io.File;
import java.util.Objects;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class NitnameDownloadService extends Service {
    public static final int noFlags = 0;
    /**
     * Set by onStartCommand to the accepted item. While it is non-null, further requests are
     * refused. Every status broadcast carries it.
     */
    public MediaInfo currentMediaInfo;

    @Keep
    public final class NitnameDownloadServiceBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            NitnameDownloadService nitnameDownloadService = NitnameDownloadService.this;
            ContextExtensionsKt.info("sending broadcast");
            Intent statusIntent = new Intent("DownloadStatusBroadcast");
            statusIntent.putExtra("mi", nitnameDownloadService.currentMediaInfo);
            nitnameDownloadService.sendBroadcast(statusIntent);
        }
    }

    /**
     * Scans every file, even after a match, and returns true if any name contains "gbs_akaal_" and
     * the baani name, both ignoring case; for example, "GBS_AKAAL_Japji" matches the baani name
     * "japji".
     */
    public static final boolean isMediaDownloaded(final NitnameDownloadService nitnameDownloadService, MediaInfo mediaInfo) {
        ContextExtensionsKt.info("isExist");
        File[] listFiles = nitnameDownloadService.getFilesDir().listFiles();
        boolean exists = false;
        for (File file : listFiles) {
            String name = file.getName();
            if (StringsKt.contains(name, "gbs_akaal_", true)) {
                String fileName = file.getName();
                String baaniName = mediaInfo.getBaaniName();
                // Runs only once a file with the marker is found, so a null baani name throws only
                // in that case and otherwise gives false.
                Objects.requireNonNull(baaniName);
                if (StringsKt.contains(fileName, baaniName, true)) {
                    exists = true;
                }
            }
        }
        return exists;
    }

    public final void releaseService() {
        ContextExtensionsKt.info("release");
        ContextExtensionsKt.info("sending broadcast");
        // The status is broadcast before the receiver is removed and the service stops, so
        // listeners get the final state.
        Intent intent = new Intent("DownloadStatusBroadcast");
        intent.putExtra("mi", currentMediaInfo);
        sendBroadcast(intent);
        ContextExtensionsKt.info("unregisterNitnameDownloadServiceBroadcast");
        // The catch covers unregistering a receiver that was never registered or was already
        // removed, so stopSelf still runs.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception ex) {
            StringBuilder builder = new StringBuilder("NitnameDownloadServiceBroadcast-unregisterNitnameDownloadServiceBroadcast - ");
            builder.append(ex.getMessage());
            ContextExtensionsKt.infoError(builder.toString());
        }
        stopSelf();
    }

    public NitnameDownloadServiceBroadcast broadcastReceiver = new NitnameDownloadServiceBroadcast();

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        ContextExtensionsKt.info("onStartCommand");
        // The system can pass a null intent when it restarts a sticky service, and a missing
        // bundle or item then makes the call do nothing.
        Bundle bundleExtra = intent == null ? null : intent.getBundleExtra("asbk");
        MediaInfo mediaInfo = bundleExtra == null ? null : (MediaInfo) bundleExtra.getParcelable("mi");
        if (mediaInfo != null) {
            if (this.currentMediaInfo != null) {
                StringBuilder builder = new StringBuilder("Already Downloading ");
                MediaInfo downloading = this.currentMediaInfo;
                builder.append(downloading.getName());
                builder.append(".Please wait for completion");
                ContextExtensionsKt.info(builder.toString());
                ContextExtensionsKt.toastInfo("Already Downloading " + this.currentMediaInfo.getName() + ".Please wait for completion");
            } else {
                // The item is claimed before the existence check, so the broadcast from
                // releaseService carries it when the file is already present.
                this.currentMediaInfo = mediaInfo;
                if (mediaInfo.isExist()) {
                    StringBuilder builder = new StringBuilder("downloadFile already exist==> mediaInfo.isExist - ");
                    builder.append(mediaInfo.isExist());
                    ContextExtensionsKt.info(builder.toString());
                    releaseService();
                } else {
                    // The flag is set before the broadcast so receivers see the downloading state,
                    // and onTaskRemoved relies on it to decide whether to delete a partial file.
                    mediaInfo.setDownloading(true);
                    ContextExtensionsKt.info("sending broadcast");
                    Intent statusIntent = new Intent("DownloadStatusBroadcast");
                    statusIntent.putExtra("mi", this.currentMediaInfo);
                    sendBroadcast(statusIntent);
                    ContextExtensionsKt.toastInfo("Download Started");
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DownloadFileCoroutine(this, mediaInfo, null));
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, and such a
        // restart may arrive with a null intent.
        return START_STICKY;
    }

    public final void deleteDownloadedFile(String name) {
        ContextExtensionsKt.info("deleteNitnameFile");
        File[] listFiles = getFilesDir().listFiles();
        for (File file : listFiles) {
            String fileName = file.getName();
            // Any file whose name contains the given text, ignoring case, is deleted, not only
            // "gbs_akaal_" files; a failed delete is ignored.
            if (StringsKt.contains(fileName, name, true)) {
                file.delete();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // LocalBinder has no members, so a bound client gets no handle to the service through it.
        return new LocalBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ContextExtensionsKt.info("onDestroy");
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        ContextExtensionsKt.info("onTaskRemoved");
        // Drop a partly downloaded file when the app is swiped away mid-download.
        if (this.currentMediaInfo != null && this.currentMediaInfo.isDownloading()) {
            MediaInfo mediaInfo = this.currentMediaInfo;
            String baaniName = mediaInfo.getBaaniName();
            if (baaniName != null) {
                deleteDownloadedFile(baaniName);
            }
        }
        super.onTaskRemoved(intent);
    }

    public final class LocalBinder extends Binder {

    }
}
