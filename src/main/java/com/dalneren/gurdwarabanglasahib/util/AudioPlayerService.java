package com.dalneren.gurdwarabanglasahib.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Keep;

import com.DALNEREN.GurdwaraBanglaSahib.R;

import app.media.playback.AudioNotificationProvider;
import app.media.playback.ServiceForegroundController;

import j.c.a.b.a2.r;
import j.c.a.b.e0;
import j.c.a.b.f2.i0;
import j.c.a.b.i2.l_2;
import j.c.a.b.i2.m_2;
import j.c.a.b.j1;
import j.c.a.b.j2.q;
import j.c.a.b.j2.s;
import j.c.a.b.k2.o_2;
import j.c.a.b.k2.p_2;
import j.c.a.b.o0;
import j.c.a.b.p0;
import j.c.a.b.r0;
import j.c.a.b.r1;
import j.c.a.b.s0;
import j.c.a.b.s1;
import j.c.a.b.u1;
import j.c.a.b.v1;
import j.c.a.b.w1.d1;
import j.c.a.b.w1.e1;
import j.c.a.b.w1.y;
import j.c.a.b.x1.n_2;
import j.c.a.b.y0;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Owns at most one player at a time and pushes the current MediaInfo to listeners on both the
 * Nitname and Keertan broadcast actions.
 */
public final class AudioPlayerService extends Service  {
    
    /**
     * Null until the first start command that carries a MediaInfo. Whether it is null decides if
     * onStartCommand builds a new player or reuses the existing one.
     */
    public MediaInfo mediaInfo;
    public r1 player;
    public j.c.a.b.i2.l_2 notificationManager;
    public PlayerEventListener playerListener;
    public boolean playWhenReady;
    public GetMediaInfoFromServiceBroadcast mediaInfoReceiver;
    
    /**
     * A plain empty Binder, so a bound client gets no methods through it.
     */
    public final IBinder binder;
    
    public final class ServiceBinder extends Binder {}
    
    public AudioPlayerService() {
        this.binder = new ServiceBinder();
        this.playWhenReady = true;
    }
    
    /**
     * Loads the current mediaInfo into the existing player and starts it. onStartCommand calls
     * this only after both player and mediaInfo are assigned.
     */
    public final void preparePlayer() {
        // A non-blank live source is run through getAudioUrlFromHtml to get the stream URL.
        // Otherwise the stored file path is played.
        if (!ContextExtensionsKt.isBlankNullEmpty(this.mediaInfo != null ? this.mediaInfo.getLiveAudioSource() : null)) {
            Intrinsics.checkNotNull(this.player);
            q dataSourceFactory = new q(getApplication());
            j.c.a.b.b2.e extractorsFactory = new j.c.a.b.b2.e();
            r drmSessionManagerProvider = new r();
            s loadErrorHandlingPolicy = new s();
            String audioUrl = null;
            if (this.mediaInfo != null) {
                String liveAudioSource = this.mediaInfo.getLiveAudioSource();
                if (liveAudioSource != null) {
                    audioUrl = Util.INSTANCE.getAudioUrlFromHtml(liveAudioSource);
                }
            }
            Uri contentUri = Uri.parse(audioUrl);
            y0.c contentUri2 = new y0.c();
            contentUri2.b = contentUri;
            y0 mediaItem = contentUri2.a();
            Objects.requireNonNull(mediaItem.b);
            Object tag = mediaItem.b.h;
            i0 mediaSource = new i0(mediaItem, dataSourceFactory, extractorsFactory, drmSessionManagerProvider.b(mediaItem),
                    loadErrorHandlingPolicy, 1048576);
            this.player.b0();
            Objects.requireNonNull(this.player.k);
            p0 playerImpl = this.player.d;
            Objects.requireNonNull(playerImpl);
            playerImpl.U(Collections.singletonList(mediaSource), true);
        } else {
            Intrinsics.checkNotNull(this.player);
            String uriString = this.mediaInfo != null ? this.mediaInfo.getFilePath() : null;
            // On the file branch, a null path throws here before it can reach Uri.parse.
            Intrinsics.checkNotNull(uriString);
            y0.c builder = new y0.c();
            builder.b = Uri.parse(uriString);
            y0 mediaItem = builder.a();
            this.player.b0();
            Objects.requireNonNull(this.player.k);
            p0 playerImpl = this.player.d;
            Objects.requireNonNull(playerImpl);
            playerImpl.T(Collections.singletonList(mediaItem), true);
        }
        // Reset on every prepare, so a newly chosen item is always handed true, whatever pause or
        // play toggling happened before.
        this.playWhenReady = true;
        this.player.e(this.playWhenReady);
        this.player.l(0, 0L);
        this.player.e(this.playWhenReady);
        this.player.d();
    }
    
    /**
     * Clears status, reports not playing, tears the player down, and nulls player and mediaInfo.
     * After that, the next start command with a MediaInfo takes the build path again.
     */
    public final void release() {
        mediaInfo.setTextStatus("");
        mediaInfo.setPlaying(false);
        sendMediaInfoBroadcast();
        if (this.player != null) {
            this.player.p(false);
            setPlayingAndBroadcast(this.player.r());
            // Unregistering is attempted even if registration failed in onCreate. Any exception is
            // only logged, and release carries on.
            try {
                if (this.mediaInfoReceiver == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getMediaInfoFromServiceBroadcast");
                    throw null;
                }
                unregisterReceiver(this.mediaInfoReceiver);
            } catch (Exception exception) {
                String message = exception.getMessage();
                ContextExtensionsKt.infoError("GetMediaInfoFromServiceBroadcast-unregisterAudioBroadcast - " + message);
            }
            Intrinsics.checkNotNull(this.playerListener);
            this.player.d.F(this.playerListener);
            this.notificationManager.d(null);
            this.player.b0();
            if (j.c.a.b.k2.f0.a_4 < 21) {
                AudioTrack audioTrack = this.player.r_2;
                if (audioTrack != null) {
                    audioTrack.release();
                    this.player.r_2 = null;
                }
            }
            this.player.l.a(false);
            s1 streamVolumeManager = this.player.n;
            s1.c volumeReceiver = streamVolumeManager.e;
            if (volumeReceiver != null) {
                try {
                    // A failed unregister is logged, and the field is still cleared so the
                    // teardown continues.
                    streamVolumeManager.a.unregisterReceiver(volumeReceiver);
                } catch (RuntimeException exception) {
                    p_2.c("StreamVolumeManager", "Error unregistering stream volume receiver", exception);
                }

                streamVolumeManager.e = null;
            }

            u1 wakeLockManager = this.player.o;
            wakeLockManager.d = false;
            wakeLockManager.b();
            v1 wifiLockManager = this.player.p;
            wifiLockManager.d = false;
            wifiLockManager.b();
            e0 audioFocusManager = this.player.m;
            audioFocusManager.c = null;
            audioFocusManager.a();
            r1 releasingPlayer = this.player;
            p0 playerImpl = releasingPlayer.d;
            Objects.requireNonNull(playerImpl);
            StringBuilder releaseMessage = new StringBuilder().append("Release ")
                    .append(Integer.toHexString(System.identityHashCode(playerImpl))).append(" [")
                    .append("ExoPlayerLib/2.13.3").append("] [").append(j.c.a.b.k2.f0.e).append("] [");
            HashSet<String> registeredModules = s0.a;
            String registeredModulesString;
            // s0.b is read while holding the lock on s0.class.
            synchronized (s0.class) {
                registeredModulesString = s0.b;
            }
            Log.i("ExoPlayerImpl", releaseMessage.append(registeredModulesString).append("]").toString());
            r0 internalPlayer = playerImpl.g;
            boolean released;
            synchronized (internalPlayer) {
                // Message 7 is sent only if D is still false and thread m is alive. Otherwise the
                // player counts as already released, and no wait happens.
                if (!internalPlayer.D && internalPlayer.m.isAlive()) {
                    internalPlayer.l.d(7);
                    // Wait for the playback thread to finish releasing, at most for its timeout.
                    long remainingMs = internalPlayer.z;
                    synchronized (internalPlayer) {
                        long deadlineMs = internalPlayer.u.c() + remainingMs;
                        boolean wasInterrupted = false;
                        while (!Boolean.valueOf(internalPlayer.D) && remainingMs > 0L) {
                            try {
                                internalPlayer.wait(remainingMs);
                            } catch (InterruptedException exception) {
                                // An interrupt does not cut the wait short. It is remembered and
                                // re-raised on the thread once the loop ends, so callers still see
                                // it.
                                wasInterrupted = true;
                            }
                            remainingMs = deadlineMs - internalPlayer.u.c();
                        }
                        if (wasInterrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    released = internalPlayer.D;
                } else {
                    released = true;
                }
            }

            // Only when the thread did not finish within the timeout: event 11 with q.a goes to
            // the listeners before they are cleared below.
            if (!released) {
                o_2 listeners = playerImpl.h;
                listeners.b(11, j.c.a.b.q.a);
                listeners.a();
            }

            playerImpl.h.c();
            playerImpl.e.a.removeCallbacksAndMessages(null);
            if (playerImpl.m != null) {
               playerImpl.o.b(playerImpl.m);
            }

            playerImpl.x = playerImpl.x.g(1);
            playerImpl.x = playerImpl.x.a(playerImpl.x.b);
            playerImpl.x.p = playerImpl.x.r_2;
            playerImpl.x.q = 0;
            d1 analyticsCollector = releasingPlayer.k;
            e1.a eventTime = analyticsCollector.b0();
            analyticsCollector.j_3.put(Integer.valueOf(1036), eventTime);
            analyticsCollector.k.b.a.obtainMessage(1, 1036, 0, new y(eventTime)).sendToTarget();
            releasingPlayer.S();
            if (releasingPlayer.s != null) {
                if (releasingPlayer.t) {
                    releasingPlayer.s.release();
                }

                releasingPlayer.s = null;
            }

            if (releasingPlayer.I) {
                throw null;
            }

            releasingPlayer.D = Collections.emptyList();
            releasingPlayer.J = true;
            // Clearing both fields sends the next onStartCommand with a MediaInfo down the full
            // build path.
            this.player = null;
            mediaInfo = null;
        }
    }
    
    /**
     * Registered once per service instance. A registration failure is only logged, and release()
     * still tries to unregister.
     */
    @Override
    public void onCreate()  {
        super.onCreate();
        try {
            this.mediaInfoReceiver = new GetMediaInfoFromServiceBroadcast();
            GetMediaInfoFromServiceBroadcast receiver = this.mediaInfoReceiver;
            // Any broadcast with this action makes the service re-send its current MediaInfo.
            registerReceiver(receiver, new IntentFilter("GetMediaInfoFromServiceBroadcast"));
        } catch (Exception exception) {
            String message = "GetMediaInfoFromServiceBroadcast-registerAudioBroadcast - " + exception.getMessage();
            ContextExtensionsKt.infoError(message);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)  {
        Intrinsics.checkNotNullParameter(intent, "intent");
        MediaInfo mediaInfo = null;
        Bundle bundle = intent.getBundleExtra("asbk");
        if (bundle != null) {
            // The keys must match Constants.AUDIO_SERVICE_BUNDLE_KEY and Constants.MEDIA_INFO on
            // the sending side.
            mediaInfo = (MediaInfo)bundle.getParcelable("mi");
        }
        if (mediaInfo != null) {
            Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
            if (this.mediaInfo == null) {
                this.mediaInfo = mediaInfo;
                this.playerListener = new PlayerEventListener();
                r1.b builder = new r1.b(this);
                m_2.o(!builder.q);
                builder.q = true;
                this.player = new r1(builder);
                AudioNotificationProvider descriptionAdapter = new AudioNotificationProvider(this);
                ServiceForegroundController notificationListener = new ServiceForegroundController(this);
                if (j.c.a.b.k2.f0.a_4 >= 26) {
                    Object systemService = getSystemService("notification");
                    NotificationManager  notificationManager = (NotificationManager)systemService;
                    Objects.requireNonNull(notificationManager);
                    NotificationChannel  notificationChannel;
                    // Importance 2 is NotificationManager.IMPORTANCE_LOW. Android accepts repeat
                    // creation with the same channel ID.
                    notificationChannel = new NotificationChannel(Constants.NOTIFICATION_CHANNEL_ID, getString(R.string.app_name), 2);
                    notificationChannel.setDescription(getString(R.string.app_name));
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                this.notificationManager = new l_2(this, Constants.NOTIFICATION_CHANNEL_ID, Constants.NOTIFICATION_ID, descriptionAdapter, notificationListener);
                l_2  notificationManager = this.notificationManager;
                int priorityAudioService = android.app.Notification.PRIORITY_HIGH;
                // Each block below writes a field and calls b() only when the value actually
                // changes, so unchanged settings cause no extra b() calls.
                if (notificationManager.E != priorityAudioService) {
                    notificationManager.E = priorityAudioService;
                    notificationManager.b();
                }
                if (notificationManager.B != 1) {
                    notificationManager.B = 1;
                    notificationManager.b();
                }
                MediaInfo  mediaInfo3 = this.mediaInfo;
                Intrinsics.checkNotNull(mediaInfo3);
                int resourceID = mediaInfo3.getResIdSmallIcon();
                if (notificationManager.D != resourceID) {
                    notificationManager.D = resourceID;
                    notificationManager.b();
                }
                if (notificationManager.w) {
                    notificationManager.w = false;
                    notificationManager.b();
                }
                if (notificationManager.v) {
                    notificationManager.v = false;
                    notificationManager.b();
                }
                if (notificationManager.y) {
                    notificationManager.y = false;
                    notificationManager.b();
                }
                if (notificationManager.x) {
                    notificationManager.x = false;
                    notificationManager.b();
                }
                if (!notificationManager.A) {
                    notificationManager.A = true;
                    notificationManager.b();
                }
                if (!notificationManager.z) {
                    notificationManager.z = true;
                    notificationManager.b();
                }
                r1  player = this.player;
                PlayerEventListener listener = playerListener;
                Intrinsics.checkNotNull(listener);
                player.w(listener);
                notificationManager.d(this.player);
                r1  player2 = this.player;
                n_2 audioAttributes = n_2.f;
                player2.b0();
                // release() sets J to true. Audio attributes are applied only to a player not yet
                // released.
                if (!player2.J) {
                    if (!j.c.a.b.k2.f0.a(player2.A, audioAttributes)) {
                        player2.A = audioAttributes;
                        player2.T(1, 3, audioAttributes);
                        player2.n.c(j.c.a.b.k2.f0.w(1));
                        d1 analyticsCollector = player2.k;
                        e1.a eventTime = analyticsCollector.g0();
                        j.c.a.b.w1.s audioAttributesEvent = new j.c.a.b.w1.s(eventTime, audioAttributes);
                        analyticsCollector.j_3.put(Integer.valueOf(1016), eventTime);
                        o_2 analyticsListeners = analyticsCollector.k;
                        analyticsListeners.b(1016, audioAttributesEvent);
                        analyticsListeners.a();
                        for (j.c.a.b.x1.p_2 audioListener : player2.g) {
                            audioListener.e();
                        }
                    }
                    player2.m.c(audioAttributes);
                    boolean playingNow = player2.n();
                    int suppressedReason = player2.m.e(playingNow, player2.a());
                    player2.a0(playingNow, suppressedReason, r1.Q(playingNow, suppressedReason));
                }
                preparePlayer();
            } else {
                Intrinsics.checkNotNull(this.mediaInfo);
                // Items are told apart by index alone. Another MediaInfo with the same index
                // counts as the same item and only toggles playback.
                if (!Intrinsics.areEqual(this.mediaInfo.getIndex(), mediaInfo.getIndex())) {
                    // The old item is marked not playing and broadcast before it is replaced, so
                    // its screen clears its state.
                    this.mediaInfo.setTextStatus("");
                    setPlayingAndBroadcast(false);
                    this.mediaInfo = mediaInfo;
                    this.player.p(false);
                    preparePlayer();
                } else {
                    Intrinsics.checkNotNull(this.player);
                    if (this.player.r()) {
                        this.player.e(false);
                    } else {
                        this.player.e(true);
                    }
                }
            }
            this.player.b0();
            this.player.o.a(true);
            this.player.p.a(false);
            // Listeners get the playing state after every start command that carried a MediaInfo.
            setPlayingAndBroadcast(this.player.r());
        }
        // 1 is Service.START_STICKY.
        return 1;
    }
    
    /**
     * The same MediaInfo goes out on both actions. Nothing is sent while mediaInfo is null.
     */
    public final void sendMediaInfoBroadcast() {
        if (this.mediaInfo != null) {
            Intent intent = new Intent("NitnameAudioPlayerServiceBroadcast");
            intent.putExtra("mi", mediaInfo);
            sendBroadcast(intent);
            Intent intent2 = new Intent("KeertanAudioPlayerServiceBroadcast");
            intent2.putExtra("mi", mediaInfo);
            sendBroadcast(intent2);
        }
    }
    
    public final void setPlayingAndBroadcast(boolean isPlaying) {
        if (mediaInfo != null) {
            mediaInfo.setPlaying(isPlaying);
            sendMediaInfoBroadcast();
        }
    }
    
    @Override
    public IBinder onBind(Intent intent)  {
        return this.binder;
    }
    
    @Override
    public void onDestroy()  {
        release();
        ContextExtensionsKt.info("onDestroy");
        super.onDestroy();
    }
    
    @Override
    public void onTaskRemoved(Intent rootIntent)  {
        ContextExtensionsKt.info("onTaskRemoved");
        release();
        stopSelf();
    }
    
    @Keep
    public final class GetMediaInfoFromServiceBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            sendMediaInfoBroadcast();
        }
    }
    
    public final class PlayerEventListener implements j1.a {
        // Called when the playback state changes.
        @Override
        public void H(int playbackState) {
            String audioPlayerStatus = "";
            boolean hasStopCondition = false;
            // The states are compared as raw ints 1–4. Only 4 sets the stop flag and calls
            // stopSelf, which leads to onDestroy and release(). Idle, ended and unknown states all
            // clear the status text.
            if (playbackState == 1) {
                ContextExtensionsKt.info("changed state to STATE_IDLE");
                hasStopCondition = false;
            } else if (playbackState == 2) {
                ContextExtensionsKt.info("changed state to STATE_BUFFERING");
                audioPlayerStatus = "BUFFERING......";
            } else if (playbackState == 3) {
                ContextExtensionsKt.info("changed state to STATE_READY");
                audioPlayerStatus = "READY......";
            } else if (playbackState == 4) {
                ContextExtensionsKt.info("changed state to STATE_ENDED");
                player.p(false);
                hasStopCondition = true;
            } else {
                ContextExtensionsKt.info("changed state to UNKNOWN_STATE");
                hasStopCondition = false;
            }
            mediaInfo.setTextStatus(audioPlayerStatus);
            sendMediaInfoBroadcast();
            if (hasStopCondition) {
                stopSelf();
            }
        }
        
        // Called when the playing state changes.
        @Override
        public void a0(boolean isPlaying) {
            ContextExtensionsKt.info("onIsPlayingChanged => isPlaying - " + isPlaying);
            // These texts differ from Constants.PLAYING and Constants.PAUSED.
            mediaInfo.setTextStatus(isPlaying ? "Playing" : "Paused");
            setPlayingAndBroadcast(isPlaying);
        }
        
        // Called when the player reports an error.
        @Override
        public void p(o0 error) {
            Intrinsics.checkNotNullParameter(error, "error");
            // An error clears the status text but leaves the playing flag as it was.
            ContextExtensionsKt.infoError("onPlayerError -  " + error.getMessage());
            mediaInfo.setTextStatus("");
            sendMediaInfoBroadcast();
        }
    }
}
