/*
 * Runs a bound and started Android service that streams a live audio source with MediaPlayer and
 * reports its state through Util broadcasts and a media-style notification. A
 * "com.dalneren.PlayNewAudio" broadcast carrying a MediaInfo under "data" reaches
 * fetchMediaInfoAndStart. That method either loads a new source through setUrl and prepareAsync,
 * toggles play and pause for the same source, or reports that preparation is still running;
 * onPrepared then starts playback. Notification buttons come back as start commands, and their
 * actions pass through the media session's transport controls to its onPlay and onPause callbacks.
 * Three shared flags drive every path: item (null means idle), isPreparing, which blocks new
 * loads, and isPaused, which marks a pause the user chose.
 */
package com.dalneren.gurdwarabanglasahib.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.session.MediaSessionManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.telephony.TelephonyManager

import androidx.annotation.Keep
import androidx.core.app.NotificationCompat

import com.DALNEREN.GurdwaraBanglaSahib.R
import com.dalneren.gurdwarabanglasahib.ui.SplashActivity

import java.io.IOException

/**
 * One instance acts as the listener for its own MediaPlayer events and for audio focus changes, so
 * every callback reads and writes the same fields below.
 */
@Keep
class AppMediaService : Service(), MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener,
    MediaPlayer.OnInfoListener,
    MediaPlayer.OnBufferingUpdateListener, AudioManager.OnAudioFocusChangeListener {
    /**
     * Created once in onCreate and reused for every source; reset and setUrl change its data
     * source, and only onDestroy releases it.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var mediaSessionManager: MediaSessionManager? = null
    private var mediaSession: MediaSessionCompat? = null
    /**
     * Taken from the session's own controller, so play() and pause() here loop back into the
     * session callback set in initMediaSession.
     */
    private var transportControls: MediaControllerCompat.TransportControls? = null
    private var audioManager: AudioManager? = null
    /**
     * Kept so removeAudioFocus can abandon the exact request object that getAudioFocus built on
     * API 26 and above.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    /**
     * Both locks are created and acquired once in wakeUpSetting during onCreate, and released in
     * onDestroy only if still held.
     */
    private lateinit var wifiLock: WifiManager.WifiLock
    private lateinit var wakeLock: PowerManager.WakeLock
    /**
     * True only after a pause the user chose or after headphones were unplugged; focus gain and a
     * call's end check it before resuming.
     */
    private var isPaused: Boolean = false
    /**
     * Set by setUrl before prepareAsync and cleared by onPrepared, by reset, or by a failed data
     * source. While it is true, setUrl returns at once and user actions only report "wait
     * connecting....".
     */
    private var isPreparing: Boolean = false

    /**
     * Returned by onBind; LocalBinder declares no members of its own.
     */
    private var iBinder: IBinder = LocalBinder()
    /**
     * The media now loaded. Null means idle: the phone, network and noisy receivers return at
     * once, and the next fetchMediaInfoAndStart registers receivers and starts afresh.
     */
    private var item: MediaInfo? = null

    /**
     * Pauses while the phone rings or a call is active, and resumes when the call state returns to
     * idle.
     */
    private val telephoneReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            item ?: return
            val stateStr = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
            if (TelephonyManager.EXTRA_STATE_RINGING == stateStr
                || TelephonyManager.EXTRA_STATE_OFFHOOK == stateStr
            ) {
                pauseMedia()
            } else if (TelephonyManager.EXTRA_STATE_IDLE == stateStr) {
                // isPaused is set only by user actions and unplugged headphones. pauseMedia leaves
                // it alone, so a pause caused by a call resumes when the call ends. A pause the
                // user chose stays paused.
                if (isPaused) {
                    return
                }
                playMedia()
            }
        }
    }

    /**
     * A lost connection stops playback outright and clears item, so a later reconnect does not
     * resume on its own; a new start request is needed.
     */
    private val networkStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            item ?: return
            if (!isConnectedToNetwork(this@AppMediaService)) {
                infoError("ERROR --->>  ${"There is problem with network/internet connectivity"}")
                toastInfo("There is problem with network/internet connectivity")
                stopMedia()
                Util.broadcastConnectingToNetwork(applicationContext, "No Internet", true)
            }
        }
    }

    /**
     * Audio-becoming-noisy is sent when output is about to move off a headset to the speaker, so
     * playback pauses instead of switching to the speaker.
     */
    private var becomingNoisyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            item ?: return
            pauseMedia()
            // Kept paused like a user's pause, so focus gain or a call's end does not resume it.
            isPaused = true
        }
    }

    /**
     * Ignores intents without extras or without a MediaInfo parcel under "data"; otherwise hands
     * the item to fetchMediaInfoAndStart.
     */
    private val playNewAudio = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            info("playNewAudio onReceive")
            if (intent?.extras != null) {
                info("intent?.extras playNewAudio onReceive")
                val extras: Bundle? = intent.extras
                // This local item shadows the field; fetchMediaInfoAndStart compares the two by
                // liveAudioSource.
                val item: MediaInfo = extras?.getParcelable("data") ?: return
                fetchMediaInfoAndStart(item)
            }
        }
    }

    /**
     * Gaining focus resumes unless isPaused is set. Permanent and transient losses both pause
     * without setting isPaused, so a later gain resumes. Duck requests are only logged and the
     * volume stays unchanged.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                infoError("AudioManager.AUDIOFOCUS_GAIN")
                if (!isPaused)
                    playMedia()
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                infoError("AudioManager.AUDIOFOCUS_LOSS")
                pauseMedia()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                infoError("AudioManager.AUDIOFOCUS_LOSS_TRANSIENT")
                pauseMedia()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> infoError("AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
        }
    }

    /**
     * Binding only returns the binder; playback is driven by broadcasts and start commands, not by
     * binder calls.
     */
    override fun onBind(intent: Intent?): IBinder {
        return iBinder
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        infoError("buffering .....   $percent")
    }

    /**
     * Completion of a live stream is treated like an error: resolveError resets the player and
     * reconnects to the same source.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        infoError("onCompletion")
        resolveError()
    }

    /**
     * Locks are acquired before the player is built. registerPlayNewAudio sits outside the try, so
     * new-audio requests are still received if player or session setup throws. On API 26 and above
     * the service goes foreground at once with the hidden-visibility notification from
     * getNotification.
     */
    override fun onCreate() {
        super.onCreate()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        wakeUpSetting()
        try {
            mediaPlayer = Util.getMediaPlayer()
            initMediaSession()
            initMediaPlayer()
        } catch (e: Exception) {
            infoError("ERROR1(same) --->>  ${e.printStackTrace()}ERROR2(same) --->>  ${e.message}")
            toastInfo(e.message.toString())
        }
        registerPlayNewAudio()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1, getNotification())
        }
    }

    /**
     * Each cleanup step has its own try, so a failure in one step, such as unregistering a
     * receiver that registerBroadcastReceivers never registered, does not skip the steps after it.
     */
    override fun onDestroy() {

        super.onDestroy()
        try {
            // stopMedia clears item before release, so receivers that still fire during teardown
            // return at once.
            stopMedia()
            mediaPlayer!!.release()
        } catch (e: Exception) {
            infoError("ERROR1(same) --->>  ${e.printStackTrace()}ERROR2(same) --->>  ${e.message}")
        }
        try {
            removeAudioFocus()
        } catch (e: Exception) {
            infoError("ERROR1(same) --->>  ${e.printStackTrace()}ERROR2(same) --->>  ${e.message}")
        }
        try {
            unregisterReceiver(telephoneReceiver)
        } catch (e: Exception) {
            infoError("ERROR1(same) --->>  ${e.printStackTrace()}ERROR2(same) --->>  ${e.message}")
        }
        try {
            unregisterReceiver(becomingNoisyReceiver)
        } catch (e: Exception) {
            infoError("ERROR1(same) --->>  ${e.printStackTrace()}ERROR2(same) --->>  ${e.message}")
        }
        try {
            unregisterReceiver(networkStateReceiver)
        } catch (e: Exception) {
            infoError("ERROR1(same) --->>  ${e.printStackTrace()}ERROR2(same) --->>  ${e.message}")
        }
        try {
            unregisterReceiver(playNewAudio)
        } catch (e: Exception) {
            infoError("ERROR1(same) --->>  ${e.printStackTrace()}ERROR2(same) --->>  ${e.message}")
        }
        try {
            if (wifiLock.isHeld)
                wifiLock.release()
        } catch (e: Exception) {
            infoError("ERROR1(same) --->>  ${e.printStackTrace()}ERROR2(same) --->>  ${e.message}")
        }
        try {
            if (wakeLock.isHeld)
                wakeLock.release()
        } catch (e: Exception) {
            infoError("ERROR1(same) --->>  ${e.printStackTrace()}ERROR2(same) --->>  ${e.message}")
        }
        mediaSession?.release()
    }


    /**
     * Only the three listed error codes trigger a reconnect through resolveError; any other code
     * is accepted without action. Returning true marks the error as handled, so MediaPlayer does
     * not also call onCompletion for it.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        val msg: String
        when (what) {
            MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK -> msg =
                "MediaPlayer Error - > MEDIA ERROR NOT VALID FOR PROGRESSIVE PLAYBACK $extra"
            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> msg =
                "MediaPlayer Error - > MEDIA ERROR SERVER DIED $extra"
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> msg =
                "MediaPlayer Error - > MEDIA ERROR UNKNOWN $extra"
            else -> return true
        }
        infoError("ERROR --->>  $msg")

        resolveError()
        return true
    }

    /**
     * Returns the raw request result. Because delayed gain is accepted, the result can be
     * AUDIOFOCUS_REQUEST_DELAYED; focus then arrives later as AUDIOFOCUS_GAIN in
     * onAudioFocusChange.
     */
    private fun getAudioFocus(audioManager: AudioManager): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val focusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
                    setAudioAttributes(
                        AudioAttributes.Builder().run {
                            setUsage(AudioAttributes.USAGE_MEDIA)
                            setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            build()
                        })
                    setAcceptsDelayedFocusGain(true)
                    setOnAudioFocusChangeListener(this@AppMediaService)
                    build()
                }
            // Each call replaces the stored request, so removeAudioFocus abandons the most recent
            // one.
            audioFocusRequest = focusRequest
            return audioManager.requestAudioFocus(focusRequest!!)
        } else {
            // requestAudioFocus() deprecated in API level 26
            return audioManager.requestAudioFocus(
                this@AppMediaService,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    /**
     * Must run after mediaPlayer is assigned; with a null player nothing is set and no callbacks
     * would ever reach this service.
     */
    private fun initMediaPlayer() {
        mediaPlayer?.apply {
            setOnPreparedListener(this@AppMediaService)
            setOnErrorListener(this@AppMediaService)
            setOnCompletionListener(this@AppMediaService)
            setOnBufferingUpdateListener(this@AppMediaService)
            setOnSeekCompleteListener(this@AppMediaService)
            setOnInfoListener(this@AppMediaService)
            setAudioAttributes(
                AudioAttributes.Builder().run {
                    setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    setUsage(AudioAttributes.USAGE_MEDIA)
                    build()
                }
            )

            // The player holds a partial wake lock of its own while it plays, on top of the
            // service-wide lock from wakeUpSetting.
            setWakeMode(this@AppMediaService.applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
        }
    }

    /**
     * Acts only if audio is playing, so repeated calls send no duplicate notification or
     * broadcast. isPaused is left unchanged on purpose; callers that mean a user pause set it
     * themselves.
     */
    private fun pauseMedia() {
        val mediaPlayer = mediaPlayer!!
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            buildNotification(PlaybackStatus.PAUSED)
            Util.broadcastPause(applicationContext, "Paused", true)
        }
    }

    /**
     * Acts only if audio is not playing; it starts the player, shows the playing notification and
     * broadcasts the status.
     */
    private fun playMedia() {
        val mediaPlayer = mediaPlayer!!
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.start()
            buildNotification(PlaybackStatus.PLAYING)
            Util.broadcastPlaying(applicationContext, "Playing....", true)
        }
    }

    /**
     * The user-facing toggle: unlike the focus and call handlers, it records the choice in
     * isPaused so automatic resumes respect it.
     */
    private fun playPauseToggle() {
        val mediaPlayer = mediaPlayer!!
        if (mediaPlayer.isPlaying) {
            pauseMedia()
            isPaused = true
        } else {
            playMedia()
            isPaused = false
        }
    }

    /**
     * Maps 0 to play, 1 to pause, 2 to next and 3 to previous, and returns null for any other
     * number. The number is also the request code, so each action gets its own PendingIntent. The
     * intent targets this service, so a tap arrives in onStartCommand.
     */
    private fun playbackAction(actionNumber: Int): PendingIntent? {
        val playbackAction = Intent(this@AppMediaService, AppMediaService::class.java)
        when (actionNumber) {
            0 -> {
                // Play
                playbackAction.action = "com.dalneren.ACTION_PLAY"
            }
            1 -> {
                // Pause
                playbackAction.action = "com.dalneren.ACTION_PAUSE"
            }
            2 -> {
                // Next track
                playbackAction.action = "com.dalneren.ACTION_NEXT"
            }
            3 -> {
                // Previous track
                playbackAction.action = "com.dalneren.ACTION_PREVIOUS"
            }
            else -> return null
        }
        return PendingIntent.getService(this, actionNumber, playbackAction, 0)
    }

    /**
     * The content text follows a fixed precedence, with later checks overriding earlier ones. For
     * example, a PAUSED status while isPreparing is true and the network is down gives "No
     * Internet", not "Paused" or "wait connecting....".
     */
    private fun buildNotification(playbackStatus: PlaybackStatus) {

        /**
         * Notification actions -> playbackAction()
         * 0 -> Play
         * 1 -> Pause
         * 2 -> Next track
         * 3 -> Previous track
         */

        var notificationAction: PendingIntent? = null
        // Defaults cover any status other than PLAYING or PAUSED: the pause icon and no action.
        var playPauseIcon: Int = R.drawable.pausebutton
        var message = "Playing...."

        //Build a new notification according to the current state of the MediaPlayer
        if (playbackStatus == PlaybackStatus.PLAYING) {
            notificationAction = playbackAction(1)
            playPauseIcon = R.drawable.pausebutton
        } else if (playbackStatus == PlaybackStatus.PAUSED) {
            notificationAction = playbackAction(0)
            playPauseIcon = R.drawable.playbutton
            message = "Paused"
        }
        if (isPreparing) {
            message = "wait connecting...."
        }

        if (!isConnectedToNetwork(this)) {
            message = "No Internet"
        }
        val largeIcon: Bitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.splash
        )

        // A tap on the notification body opens SplashActivity.
        val contentIntent = PendingIntent.getActivity(
            this, 0,
            Intent(this, SplashActivity::class.java),
            0
        )

        // Create a new Notification
        val notificationBuilder = NotificationCompat.Builder(application, "dalnerenMedia")
        notificationBuilder.setShowWhen(false)
        notificationBuilder.setSilent(true)
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        // mediaSession must already exist; buildNotification is reached only through play or pause
        // paths that run after initMediaSession.
        val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle()
        // Attach our MediaSession token
        mediaStyle.setMediaSession(mediaSession!!.sessionToken)
        // Show our playback controls in the compact notification view.
        mediaStyle.setShowActionsInCompactView(0)
        notificationBuilder.setStyle(mediaStyle)
        // Set the large and small icons
        notificationBuilder.setLargeIcon(largeIcon)
        notificationBuilder.setSmallIcon(R.drawable.icon)
        // Set Notification content information
        notificationBuilder.setContentText(message)
        // The title is null when no item is loaded.
        notificationBuilder.setContentTitle(item?.name)
        // Add playback actions
        notificationBuilder.addAction(NotificationCompat.Action(playPauseIcon, "Pause", notificationAction))
        notificationBuilder.setContentIntent(contentIntent)
        (application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).also { mNotificationManager ->

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the channel for the notification
                val mChannel =
                    NotificationChannel(
                        "dalnerenMedia",
                        "ExampleAudioMedia",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                // Set the Notification Channel for the Notification Manager.
                mNotificationManager.createNotificationChannel(mChannel)

            }

            // Posted under Constants.NOTIFICATION_ID, which removeNotification cancels during
            // reset.
            mNotificationManager.notify(Constants.NOTIFICATION_ID, notificationBuilder.build())
        }
    }

    /**
     * There are three outcomes. With no current item, it registers the receivers and loads the new
     * source. With the same source, it toggles play and pause, unless preparation is still
     * running, in which case it only reports. With a different source, it resets and loads the new
     * one. With no network it stops everything first, so item becomes null.
     */
    private fun fetchMediaInfoAndStart(item: MediaInfo) {
        if (!isConnectedToNetwork(this)) {
            infoError("ERROR --->>  ${"There is problem with network/internet connectivity"}")
            toastInfo("There is problem with network/internet connectivity")
            Util.broadcastConnectingToNetwork(applicationContext, "No Internet", true)
            stopMedia()
            return
        }

        // Receivers are registered only on this idle-to-active step, not on a source switch,
        // because item stays non-null across switches.
        if (this@AppMediaService.item == null) {
            registerBroadcastReceivers()
            this@AppMediaService.item = item
            setUrl(this@AppMediaService.item!!.liveAudioSource!!)
        } else {
            if (this@AppMediaService.item?.liveAudioSource == item.liveAudioSource) {
                if (isPreparing) {
                    toastInfo("wait connecting....")
                    Util.broadcastOnlyStatusInfo(applicationContext, "wait connecting....", true)
                    return
                } else {
                    playPauseToggle()
                }
            } else {
                // reset clears isPreparing before setUrl runs, so setUrl's guard does not reject
                // the new source.
                reset()
                this@AppMediaService.item = item
                setUrl(this@AppMediaService.item!!.liveAudioSource!!)
            }
        }
    }

    /**
     * The minimal notification used for startForeground in onCreate, before any item exists; it
     * carries only the small icon and hidden lock-screen visibility.
     */
    private fun getNotification(): Notification {
        val notificationBuilder = NotificationCompat.Builder(application, "dalnerenMedia")
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_SECRET)
        notificationBuilder.setSilent(true)
        notificationBuilder.setShowWhen(false)
        // Set the small icon
        notificationBuilder.setSmallIcon(R.drawable.icon)
        (application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).also { mNotificationManager ->

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the channel for the notification
                val mChannel =
                    NotificationChannel(
                        "dalnerenMedia",
                        "ExampleAudioMedia",
                        NotificationManager.IMPORTANCE_LOW
                    )
                // Set the Notification Channel for the Notification Manager.
                mNotificationManager.createNotificationChannel(mChannel)

            }

        }
        return notificationBuilder.build()
    }


    /**
     * Checks are ordered network, then preparation, then action. Actions other than play and
     * pause, including next and previous, are ignored.
     */
    private fun handleIncomingActions(playbackAction: Intent) {
        if (!isConnectedToNetwork(this)) {
            infoError("ERROR --->>  ${"There is problem with network/internet connectivity"}")
            toastInfo("There is problem with network/internet connectivity")
            Util.broadcastConnectingToNetwork(applicationContext, "No Internet", true)
            return
        }
        if (isPreparing) {
            toastInfo("wait connecting....")
            Util.broadcastPreparing(applicationContext, "wait connecting....", true)
            return
        }
        if (playbackAction.action == null) return
        val actionString = playbackAction.action
        when {
            actionString.equals("com.dalneren.ACTION_PLAY", ignoreCase = true) -> {
                // The transport control reaches the session callback's onPlay, which calls
                // resumeMedia; isPaused is then cleared so focus gain may resume later.
                transportControls!!.play()
                isPaused = false
            }
            actionString.equals("com.dalneren.ACTION_PAUSE", ignoreCase = true) -> {
                transportControls!!.pause()
                isPaused = true
            }
        }
    }

    /**
     * Runs once: the mediaSessionManager check stops a second call from creating another session.
     */
    private fun initMediaSession() {
        if (mediaSessionManager != null) return
        mediaSessionManager = getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager

        mediaSession = MediaSessionCompat(applicationContext, "GBS_APPAudioPlayer")

        transportControls = mediaSession!!.controller.transportControls
        //set MediaSession -> ready to receive media commands


        mediaSession!!.isActive = true
        //indicate that the MediaSession handles transport control commands
        // through its MediaSessionCompat.Callback.
        mediaSession!!.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        // Only play and pause are handled; other transport commands do nothing.
        mediaSession!!.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlay() {
                infoError("onPlay")
                resumeMedia()
            }

            override fun onPause() {
                infoError("onPause")
                pauseMedia()
            }
        }, null)

    }

    private fun registerBecomingNoisyReceiver() {
        val intentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        registerReceiver(becomingNoisyReceiver, intentFilter)
    }

    private fun registerNetworkReceiver() {
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkStateReceiver, intentFilter)
    }


    private fun registerPlayNewAudio() {
        //Register playNewMedia receiver
        val filter = IntentFilter("com.dalneren.PlayNewAudio")
        // On API 33 and above the receiver is registered as not exported, so broadcasts from other
        // apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(playNewAudio, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(playNewAudio, filter)
        }
    }

    private fun registerTelephoneReceiver() {
        registerReceiver(
            telephoneReceiver,
            IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        )
    }

    /**
     * Returns true only if the system reports the abandon as granted; onDestroy ignores the
     * result.
     */
    private fun removeAudioFocus(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                    audioManager!!.abandonAudioFocusRequest(audioFocusRequest!!)
        } else {
            // abandonAudioFocus() deprecated in API level 26
            return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                    audioManager!!.abandonAudioFocus(this)
        }
    }

    private fun removeNotification() {
        val manager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(Constants.NOTIFICATION_ID)
    }

    /**
     * True only for AUDIOFOCUS_REQUEST_GRANTED, so a delayed grant counts as false here;
     * onStartCommand ignores the result either way.
     */
    private fun requestAudioFocus(): Boolean {
        return if (getAudioFocus(audioManager!!) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            true
        } else false
    }

    /**
     * Stops and resets the player, removes the notification and clears both flags. Playback left
     * paused by the user is therefore no longer remembered as paused once a new or restarted
     * stream begins.
     */
    private fun reset() {
        with(mediaPlayer) {
            this!!.stop()
            this.reset()
        }
        removeNotification()
        isPreparing = false
        isPaused = false
    }

    /**
     * Phone state, connectivity and noisy audio are watched only while an item is loaded;
     * onDestroy unregisters them.
     */
    private fun registerBroadcastReceivers() {
        registerTelephoneReceiver()
        registerNetworkReceiver()
        registerBecomingNoisyReceiver()
    }

    /**
     * Playback starts as soon as preparation finishes, whatever isPaused was before, since reset
     * has already cleared it on every load path.
     */
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        isPreparing = false
        playMedia()
    }

    /**
     * Restarts the current item's stream from scratch; item must be non-null with a source.
     */
    private fun resolveError() {
        this@AppMediaService.reset()
        this@AppMediaService.setUrl(this@AppMediaService.item!!.liveAudioSource!!)
    }

    /**
     * Reached from the session's onPlay callback; it takes the same steps as playMedia and leaves
     * isPaused to the caller.
     */
    private fun resumeMedia() {
        val mediaPlayer = mediaPlayer!!
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.start()
            buildNotification(PlaybackStatus.PLAYING)
            Util.broadcastPlaying(applicationContext, "Playing....", true)
        }
    }

    /**
     * Clearing item after reset makes the service idle, so receivers ignore events and the next
     * request registers receivers again.
     */
    private fun stopMedia() {
        this@AppMediaService.reset()
        this@AppMediaService.item = null
    }

    override fun onSeekComplete(mp: MediaPlayer?) {
        infoError("onSeekComplete")
    }

    /**
     * Info events are accepted and otherwise ignored.
     */
    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return true
    }

    /**
     * Audio focus is requested on every start command, before the action is handled. A sticky
     * restart brings no intent, and so no action.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        requestAudioFocus()
        intent?.let { handleIncomingActions(it) }
        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY
    }

    /**
     * Resets the player and sets the new data source, then prepares asynchronously; the result
     * arrives in onPrepared or onError. isPreparing is set before any work, so a second call
     * during preparation returns at once.
     */
    private fun setUrl(liveAudioSource: String, isRetry: Boolean = false) {

        if (isPreparing) return

        isPreparing = true

        val mediaPlayer = mediaPlayer ?: return
        mediaPlayer.reset()
        try {
            mediaPlayer.setDataSource(liveAudioSource)
        } catch (e: IOException) {
            infoError("ERROR1(same) --->>  ${e.printStackTrace()}ERROR2(same) --->>  ${e.message}")
            mediaPlayer.reset()
            isPreparing = false
            // Retry once with the current item's source; a second failure is reported, and the
            // item is dropped so the next tap starts it afresh.
            if (isRetry) {
                item = null
                Util.broadcastError(applicationContext, "Error Occurred!", true)
            } else {
                setUrl(item!!.liveAudioSource!!, true)
            }
            return
        }

        // Listeners learn of the connecting state before prepareAsync returns control.
        Util.broadcastPreparing(applicationContext, "wait connecting....", true)
        mediaPlayer.prepareAsync()

    }

    /**
     * High-performance Wi-Fi mode and a partial wake lock keep the stream going with the screen
     * off; both are held from onCreate until onDestroy.
     */
    private fun wakeUpSetting() {
        val wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "GBS_APP:: WIFI")
        wifiLock.acquire()
        val powerManager = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "GBS_APP:: POWER")
        wakeLock.acquire()
    }

    /**
     * Re-broadcasts the name and status of the current item, and sends nothing when idle. Exactly
     * one of playing or paused is sent, and preparing and no-network messages can follow it. For
     * example, a player still preparing sends "Paused" and then "wait connecting....".
     */
    fun currentPlaying() {
        item ?: return
        info("Current Playing --- >> ${item!!.name!!}")
        Util.broadcastCurrentPlaying(applicationContext, item!!.name!!)
        val mediaPlayer = mediaPlayer!!
        if (mediaPlayer.isPlaying) {
            Util.broadcastPlaying(applicationContext, "Playing....", true)
        }
        if (!mediaPlayer.isPlaying) {
            Util.broadcastPause(applicationContext, "Paused", true)
        }
        if (isPreparing) {
            Util.broadcastOnlyStatusInfo(applicationContext, "wait connecting....", true)
        }
        if (!isConnectedToNetwork(this)) {
            Util.broadcastConnectingToNetwork(applicationContext, "No Internet", true)
        }
    }

    /**
     * Carries no methods, so a bound client gets no reference to the service through it.
     */
    inner class LocalBinder : Binder()
}
