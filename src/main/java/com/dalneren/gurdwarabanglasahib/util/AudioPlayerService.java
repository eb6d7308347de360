/*
 * Plays one audio item at a time with ExoPlayer behind a media notification. Callers start it with
 * a bundle under "asbk" holding a MediaInfo under "mi". The first such start builds the player,
 * notification channel and notification manager; later starts either toggle play and pause for the
 * same index or swap in a new item. Each player event writes a status text and playing flag into
 * the shared MediaInfo and rebroadcasts it on two actions, and a receiver lets other components
 * ask for that state at any time. Track end, task removal and destruction all lead to release,
 * which tears the player down and clears mediaInfo so the next start builds afresh.
 */
package com.dalneren.gurdwarabanglasahib.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Keep;
import androidx.core.app.NotificationCompat;

import com.DALNEREN.GurdwaraBanglaSahib.R;

import app.media.playback.AudioNotificationProvider;
import app.media.playback.ServiceForegroundController;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayerService extends Service  {
    
    /**
     * Null until a start intent carries a MediaInfo; onStartCommand uses that null to decide
     * whether to build the player, and release sets it back to null.
     */
    public MediaInfo mediaInfo;
    /**
     * Created together with notificationManager and playerListener in onStartCommand, and nulled
     * in release.
     */
    public SimpleExoPlayer player;
    public PlayerNotificationManager notificationManager;
    public PlayerEventListener playerListener;
    /**
     * Starts true and preparePlayer resets it to true each time, so every newly prepared item
     * plays without a further command.
     */
    public boolean playWhenReady;
    /**
     * Registered in onCreate and unregistered in release.
     */
    public GetMediaInfoFromServiceBroadcast mediaInfoReceiver;
    
    /**
     * ServiceBinder declares no members, so a bound client gets only a handle and no methods to
     * call.
     */
    public final IBinder binder;
    
    public final class ServiceBinder extends Binder {}
    
    public AudioPlayerService() {
        this.binder = new ServiceBinder();
        this.playWhenReady = true;
    }
    
    /**
     * Requires a built player. A live source is reduced to a URL by the HTML helper and wrapped in
     * a progressive source with default DRM, load-error policy and check interval; otherwise the
     * file path is used as the URI, and checkNotNull throws if mediaInfo or the path is null. Both
     * ways it then seeks to window 0, position 0 and prepares, so a player reused after stop
     * starts at the beginning.
     */
    public final void preparePlayer() {
        // Streaming is chosen only when the helper does not count the live source as blank; a null
        // mediaInfo passes null here.
        if (!ContextExtensionsKt.isBlankNullEmpty(this.mediaInfo != null ? this.mediaInfo.getLiveAudioSource() : null)) {
            Intrinsics.checkNotNull(this.player);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplication());
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            String audioUrl = null;
            if (this.mediaInfo != null) {
                String liveAudioSource = this.mediaInfo.getLiveAudioSource();
                if (liveAudioSource != null) {
                    audioUrl = Util.INSTANCE.getAudioUrlFromHtml(liveAudioSource);
                }
            }
            Uri contentUri = Uri.parse(audioUrl);
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            mediaItemBuilder.setUri(contentUri);
            MediaItem mediaItem = mediaItemBuilder.build();
            // A progressive source reads one plain stream or file through the extractors rather
            // than an adaptive manifest.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .setDrmSessionManagerProvider(drmSessionManagerProvider)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setContinueLoadingCheckIntervalBytes(ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES).createMediaSource(mediaItem);
            // setMediaSource replaces whatever the player held, which is what lets the swap path
            // in onStartCommand reuse the same player.
            this.player.setMediaSource(mediaSource);
        } else {
            Intrinsics.checkNotNull(this.player);
            String uriString = this.mediaInfo != null ? this.mediaInfo.getFilePath() : null;
            Intrinsics.checkNotNull(uriString);
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(Uri.parse(uriString));
            MediaItem mediaItem = builder.build();
            this.player.setMediaItem(mediaItem);
        }
        this.playWhenReady = true;
        this.player.setPlayWhenReady(this.playWhenReady);
        this.player.seekTo(0, 0L);
        this.player.setPlayWhenReady(this.playWhenReady);
        // prepare comes last so the item, start position and play flag are all set before loading
        // begins.
        this.player.prepare();
    }
    
    /**
     * Listeners first receive a cleared status and playing=false, then the receiver and player are
     * torn down. When release runs twice (onTaskRemoved calling stopSelf, then onDestroy), the
     * second pass finds player null and does no teardown.
     */
    public final void release() {
        if (mediaInfo != null) {
            mediaInfo.setTextStatus("");
            mediaInfo.setPlaying(false);
        }
        sendMediaInfoBroadcast();
        // Unregistering is attempted even if registration failed in onCreate, or with no player.
        // Any exception is only logged, and release carries on.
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
        // Once the receiver work is done, everything from here on is skipped when the player was
        // never built or is already released.
        if (this.player != null) {
            this.player.stop(false);
            setPlayingAndBroadcast(this.player.isPlaying());
            Intrinsics.checkNotNull(this.playerListener);
            this.player.removeListener(this.playerListener);
            // notificationManager is built alongside the player in onStartCommand, so it is set
            // whenever player is.
            this.notificationManager.setPlayer(null);
            this.player.release();
            this.player = null;
            // Clearing mediaInfo makes the next start take the build path, and it turns
            // sendMediaInfoBroadcast into a no-op until then.
            mediaInfo = null;
        }
    }
    
    @Override
    public void onCreate()  {
        super.onCreate();
        try {
            this.mediaInfoReceiver = new GetMediaInfoFromServiceBroadcast();
            GetMediaInfoFromServiceBroadcast receiver = this.mediaInfoReceiver;
            registerReceiver(receiver, new IntentFilter("GetMediaInfoFromServiceBroadcast"));
        } catch (Exception exception) {
            String message = "GetMediaInfoFromServiceBroadcast-registerAudioBroadcast - " + exception.getMessage();
            ContextExtensionsKt.infoError(message);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)  {
        MediaInfo mediaInfo = null;
        // A sticky restart brings no intent, and so no MediaInfo.
        Bundle bundle = intent != null ? intent.getBundleExtra("asbk") : null;
        if (bundle != null) {
            mediaInfo = (MediaInfo)bundle.getParcelable("mi");
        }
        if (mediaInfo != null) {
            if (this.mediaInfo == null) {
                this.mediaInfo = mediaInfo;
                this.playerListener = new PlayerEventListener();
                SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this);
                this.player = builder.build();
                AudioNotificationProvider descriptionAdapter = new AudioNotificationProvider(this);
                ServiceForegroundController notificationListener = new ServiceForegroundController(this);
                // NotificationChannel exists only from API 26, and older versions post without a
                // channel.
                if (com.google.android.exoplayer2.util.Util.SDK_INT >= 26) {
                    NotificationManager systemNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    Objects.requireNonNull(systemNotificationManager);
                    // Android accepts repeat creation with the same channel ID.
                    NotificationChannel notificationChannel = new NotificationChannel(Constants.NOTIFICATION_CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
                    notificationChannel.setDescription(getString(R.string.app_name));
                    systemNotificationManager.createNotificationChannel(notificationChannel);
                }
                this.notificationManager = new PlayerNotificationManager.Builder(this, Constants.NOTIFICATION_ID, Constants.NOTIFICATION_CHANNEL_ID, descriptionAdapter).setNotificationListener(notificationListener).build();
                notificationManager.setPriority(NotificationCompat.PRIORITY_HIGH);
                notificationManager.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                notificationManager.setSmallIcon(this.mediaInfo.getResIdSmallIcon());
                // Only play/pause and stop appear in the notification; next and previous are
                // turned off in both the full and compact views.
                notificationManager.setUseNextAction(false);
                notificationManager.setUsePreviousAction(false);
                notificationManager.setUseNextActionInCompactView(false);
                notificationManager.setUsePreviousActionInCompactView(false);
                notificationManager.setUseStopAction(true);
                notificationManager.setUsePlayPauseActions(true);
                this.player.addListener(this.playerListener);
                // The listener is attached before the manager gets the player, so the first state
                // changes already reach the broadcasts.
                notificationManager.setPlayer(this.player);
                // The player applies the attributes and handles audio focus itself.
                this.player.setAudioAttributes(AudioAttributes.DEFAULT, true);
                // Needs the player built above and mediaInfo assigned at the top of this branch.
                preparePlayer();
            } else {
                // areEqual also counts two null indexes as equal.
                if (!Intrinsics.areEqual(this.mediaInfo.getIndex(), mediaInfo.getIndex())) {
                    this.mediaInfo.setTextStatus("");
                    // This still broadcasts the old MediaInfo as stopped with a cleared status
                    // before it is replaced, so listeners see the previous item end.
                    setPlayingAndBroadcast(false);
                    this.mediaInfo = mediaInfo;
                    // stop(false) halts playback without resetting the player, and preparePlayer
                    // then replaces its source.
                    this.player.stop(false);
                    preparePlayer();
                } else {
                    Intrinsics.checkNotNull(this.player);
                    if (this.player.isPlaying()) {
                        this.player.setPlayWhenReady(false);
                    } else {
                        this.player.setPlayWhenReady(true);
                    }
                }
            }
            // A wake lock (and no wifi lock) is held while playing.
            this.player.setWakeMode(C.WAKE_MODE_LOCAL);
            // This reports the flag as it is at the moment; onIsPlayingChanged broadcasts again
            // when it changes.
            setPlayingAndBroadcast(this.player.isPlaying());
        }
        // START_STICKY lets the system recreate the service, and that restart reaches this method
        // with a null intent.
        return START_STICKY;
    }
    
    /**
     * The same MediaInfo goes out on two actions so both listeners get it; nothing is sent while
     * mediaInfo is null.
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
    
    /**
     * Both the flag and the broadcast are skipped when mediaInfo is null, such as after release.
     */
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
            sendMediaInfoBroadcast();
        }
    }
    
    /**
     * The methods here read mediaInfo without a null check. release removes the listener before it
     * clears mediaInfo.
     */
    public final class PlayerEventListener implements Player.EventListener {
        // Called when the playback state changes.
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // The empty string is the status used for idle, ended and unknown states; for example
            // BUFFERING becomes "BUFFERING......" and READY becomes "READY......".
            String audioPlayerStatus = "";
            boolean shouldStop = false;
            // Only STATE_ENDED sets the stop flag and calls
            // stopSelf, which leads to onDestroy and release(). Idle, ended and unknown states all
            // clear the status text.
            if (playbackState == Player.STATE_IDLE) {
                ContextExtensionsKt.info("changed state to STATE_IDLE");
                shouldStop = false;
            } else if (playbackState == Player.STATE_BUFFERING) {
                ContextExtensionsKt.info("changed state to STATE_BUFFERING");
                audioPlayerStatus = "BUFFERING......";
            } else if (playbackState == Player.STATE_READY) {
                ContextExtensionsKt.info("changed state to STATE_READY");
                audioPlayerStatus = "READY......";
            } else if (playbackState == Player.STATE_ENDED) {
                ContextExtensionsKt.info("changed state to STATE_ENDED");
                player.stop(false);
                shouldStop = true;
            } else {
                ContextExtensionsKt.info("changed state to UNKNOWN_STATE");
                shouldStop = false;
            }
            mediaInfo.setTextStatus(audioPlayerStatus);
            sendMediaInfoBroadcast();
            // stopSelf runs after the broadcast, so listeners get the cleared status before
            // onDestroy calls release.
            if (shouldStop) {
                stopSelf();
            }
        }
        
        // Called when the playing state changes.
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            ContextExtensionsKt.info("onIsPlayingChanged => isPlaying - " + isPlaying);
            // The text is set before setPlayingAndBroadcast, so a single broadcast carries both
            // the text and the flag.
            mediaInfo.setTextStatus(isPlaying ? "Playing" : "Paused");
            setPlayingAndBroadcast(isPlaying);
        }
        
        // Called when the player reports an error.
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // An error clears the status text but leaves the playing flag unchanged and keeps the
            // service running.
            ContextExtensionsKt.infoError("onPlayerError -  " + error.getMessage());
            mediaInfo.setTextStatus("");
            sendMediaInfoBroadcast();
        }
    }
}
