/*
 * Kotlin suspend lambda that starts a media download. Run in a coroutine scope, it registers the
 * service's broadcast receiver and then launches an inner task in that same scope. The task copies
 * the file at the media's download link to the media's file path. The outer lambda keeps the scope
 * passed to create or invoke in its scope field, and the inner task reaches the service and media
 * info through the outer instance. On success or an I/O failure the task resets the media's exist
 * and downloading flags and releases the service; on failure it first deletes the partial file by
 * baani name.
 */
package app.media.playback;

import android.content.IntentFilter;

import com.dalneren.gurdwarabanglasahib.util.ContextExtensionsKt;
import com.dalneren.gurdwarabanglasahib.util.MediaInfo;
import com.dalneren.gurdwarabanglasahib.util.NitnameDownloadService;

import app.common.text.outline.ErrorReport;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.dalneren.gurdwarabanglasahib.util.NitnameDownloadService$downloadFile$1", f = "NitnameDownloadService.kt", l = {}, m = "invokeSuspend")
public final class DownloadFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receiver scope given to create or invoke; invokeSuspend casts it to CoroutineScope, so it
    // must be set before that runs.
    public Object scope;
    public final MediaInfo info;
    public final NitnameDownloadService service;

    // Downloads the file, then refreshes the media state and releases the service
    @DebugMetadata(c = "com.dalneren.gurdwarabanglasahib.util.NitnameDownloadService$downloadFile$1$1", f = "NitnameDownloadService.kt", l = {}, m = "invokeSuspend")
    final class FileDownloadTask extends SuspendLambda implements Function2<Object, Object, Object> {

        public FileDownloadTask(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure result, before any network work
            // starts.
            ResultKt.throwOnFailure(result);
            try {
                URL url = new URL(DownloadFileCoroutine.this.info.getDownloadLink());
                URLConnection openConnection = url.openConnection();
                // getContentLength gives -1 when the server sends no length; the value is only
                // logged, and the copy loop does not depend on it.
                int contentLength = openConnection.getContentLength();
                // Reads in 4096-byte chunks. For a 10000-byte file, the reads return 4096, 4096
                // and 1808, so totalRead ends at 10000.
                byte[] buffer = new byte[4096];
                int totalRead = 0;
                // Both streams are closed when the copy ends or fails, before a failed file is deleted.
                try (DataInputStream dataInputStream = new DataInputStream(url.openStream());
                     DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(DownloadFileCoroutine.this.info.getFilePath()))) {
                    ContextExtensionsKt.info("contentLength = " + contentLength + "<of>" + 0);
                    while (true) {
                        // read returns -1 at end of stream; the check also stops on 0, which read
                        // returns only for an empty buffer.
                        int readCount = dataInputStream.read(buffer);
                        if (readCount <= 0) {
                            break;
                        }
                        totalRead += readCount;
                        ContextExtensionsKt.info("progress = " + contentLength + "<of>" + totalRead);
                        dataOutputStream.write(buffer, 0, readCount);
                    }
                }
                ContextExtensionsKt.toastInfo("Download Finished");
                // exist is recomputed from storage rather than set to true, so it matches what is
                // actually on disk.
                DownloadFileCoroutine.this.info.setExist(NitnameDownloadService.isMediaDownloaded(DownloadFileCoroutine.this.service, DownloadFileCoroutine.this.info));
                DownloadFileCoroutine.this.info.setDownloading(false);
                DownloadFileCoroutine.this.service.releaseService();
            } catch (FileNotFoundException e) {
                ContextExtensionsKt.toastInfo("ERROR:: -- " + e);
                String message = e.getMessage();
                if (message != null) {
                    ContextExtensionsKt.infoError(message);
                }
                String baaniName = DownloadFileCoroutine.this.info.getBaaniName();
                // The partial file is deleted only when a baani name is set, and exist is then
                // recomputed from whatever remains.
                if (baaniName != null) {
                    DownloadFileCoroutine.this.service.deleteDownloadedFile(baaniName);
                }
                DownloadFileCoroutine.this.info.setExist(NitnameDownloadService.isMediaDownloaded(DownloadFileCoroutine.this.service, DownloadFileCoroutine.this.info));
                DownloadFileCoroutine.this.info.setDownloading(false);
                DownloadFileCoroutine.this.service.releaseService();
            } catch (IOException e) {
                ContextExtensionsKt.toastInfo("ERROR:: -- " + e);
                String message = e.getMessage();
                if (message != null) {
                    ContextExtensionsKt.infoError(message);
                }
                String baaniName = DownloadFileCoroutine.this.info.getBaaniName();
                if (baaniName != null) {
                    DownloadFileCoroutine.this.service.deleteDownloadedFile(baaniName);
                }
                DownloadFileCoroutine.this.info.setExist(NitnameDownloadService.isMediaDownloaded(DownloadFileCoroutine.this.service, DownloadFileCoroutine.this.info));
                DownloadFileCoroutine.this.info.setDownloading(false);
                DownloadFileCoroutine.this.service.releaseService();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Builds a fresh task for the launched coroutine; the value argument is not kept,
            // since the task reaches everything it needs through the outer instance.
            return (Continuation<Unit>) (Continuation) new FileDownloadTask(completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // Runs the task body directly with Unit; nothing in it suspends, so the whole download
            // runs on the calling thread before Unit is returned.
            FileDownloadTask fileDownloadTask = new FileDownloadTask((Continuation) completion);
            Unit unit = Unit.INSTANCE;
            fileDownloadTask.invokeSuspend(unit);
            return unit;
        }
    }

    public DownloadFileCoroutine(NitnameDownloadService nitnameDownloadService, MediaInfo mediaInfo, Continuation completion) {
        super(2, completion);
        this.service = nitnameDownloadService;
        this.info = mediaInfo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each coroutine start gets its own copy bound to the given receiver scope, which
        // invokeSuspend reads later.
        DownloadFileCoroutine downloadFileCoroutine = new DownloadFileCoroutine(this.service, this.info, completion);
        downloadFileCoroutine.scope = value;
        return (Continuation<Unit>) (Continuation) downloadFileCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Same binding as create, but the body runs at once on the calling thread.
        DownloadFileCoroutine downloadFileCoroutine = new DownloadFileCoroutine(this.service, this.info, (Continuation) completion);
        downloadFileCoroutine.scope = scope;
        Unit unit = Unit.INSTANCE;
        downloadFileCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        NitnameDownloadService downloadService = this.service;
        ContextExtensionsKt.info("registerNitnameDownloadServiceBroadcast");
        // A failed registration is reported through ErrorReport and does not stop the download
        // from launching.
        try {
            downloadService.registerReceiver(downloadService.broadcastReceiver, new IntentFilter("NitnameDownloadServiceBroadcast"));
        } catch (Exception e) {
            ErrorReport.report(e, ErrorReport.prefix("NitnameDownloadServiceBroadcast-registerNitnameDownloadServiceBroadcast - "));
        }
        // The task is launched as a child of the receiver scope with its own context and default
        // start, so it is scheduled right away and this lambda returns without waiting for the
        // download.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FileDownloadTask(null));
        return Unit.INSTANCE;
    }
}
