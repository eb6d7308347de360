/*
 * Holds shared string and number constants: status keys and texts, broadcast actions, service and
 * intent keys, notification IDs and channels, API method names and URLs, and shared-preference
 * keys. Several values match literals that AudioPlayerService writes inline.
 */
package com.dalneren.gurdwarabanglasahib.util;

import androidx.annotation.Keep;

@Keep
public final class Constants {
    
    /**
     * Built once in the static initializer; the private constructor allows no other instance.
     */
    public static final Constants INSTANCE;
    
    public static final String TAG = "GBS_APP";
    
    public static final String IS_AUDIO_NOTIFICATION_CLICKED = "isAudioNotificationClicked";
    
    public static final String MEDIA_INFO_STATUS = "mediaInfoStatus";
    
    public static final String CURRENT_PLAYING_MEDIA_INFO_STATUS = "currentPlaying";
    
    public static final String IS_PREPARING = "isPreparing";
    
    public static final String IS_PLAYING = "isPlaying";
    
    public static final String IS_PAUSED = "isPaused";
    
    public static final String IS_BUFFERING = "isBuffering";
    
    public static final String IS_ERROR = "isError";
    
    public static final String PLAYING = "Playing....";
    
    public static final String PAUSED = "Paused";
    
    public static final String WAIT_CONNECTING = "wait connecting....";
    
    public static final String ERROR = "error";
    
    public static final String DownloadStatusBroadcast = "DownloadStatusBroadcast";
    
    /**
     * Same string as the first action AudioPlayerService broadcasts its MediaInfo on.
     */
    public static final String KeertanAudioPlayerServiceBroadcast = "KeertanAudioPlayerServiceBroadcast";
    
    /**
     * Same string as the second action AudioPlayerService broadcasts on.
     */
    public static final String NitnameAudioPlayerServiceBroadcast = "NitnameAudioPlayerServiceBroadcast";
    
    public static final String NitnameDownloadServiceBroadcast = "NitnameDownloadServiceBroadcast";
    
    /**
     * The action the service's receiver listens for; sending it makes the service rebroadcast its
     * current MediaInfo.
     */
    public static final String GetMediaInfoFromServiceBroadcast = "GetMediaInfoFromServiceBroadcast";
    
    public static final String Broadcast_START_SERVICE = "com.dalneren.serviceStarter";
    
    public static final String Broadcast_PLAY_NEW_AUDIO = "com.dalneren.PlayNewAudio";
    
    public static final String IS_ONLY_STATUS_INFO_UPDATE = "isOnlyStatusInfoUpdate";
    
    /**
     * Differs from NOTIFICATION_ID, so a download notification and the audio notification do not
     * replace each other.
     */
    public static final int NITNAME_DOWNLOAD_NOTIFICATION_ID = 121212;
    
    public static final String NITNAME_DOWNLOAD_NOTIFICATION_CHANNEL_ID = "NITNAME_DOWNLOAD_NOTIFICATION_CHANNEL_ID";
    
    public static final String IS_CONNECTED_TO_NETWORK = "isConnectedToNetwork";
    
    public static final String DEVICE_TYPE = "DeviceType";
    
    public static final String DEVICE_ID = "DeviceId";
    
    public static final String ANDROID = "Android";
    
    public static final String ERROR_MASSAGE = "Error Occurred!";
    
    public static final String NO_INTERNET = "No Internet";
    
    public static final String ERROR_NETWORK_MASSAGE = "There is problem with network/internet connectivity";
    
    public static final String ERROR_SERVER = "Error Occurred! Server Error!!!!!";
    
    public static final String SUCCESS = "success";
    
    public static final String NITNAME = "nitname";
    
    public static final String GET_APP_DATA = "GetAppData";
    
    public static final String GET_APP_ROW_VERSION = "GetAppRowVersion";
    
    public static final String GET_SANGRAAND = "GetNextSangrandDateAndroid";
    
    public static final String GET_NEWS_EVENTS_LIST = "GetNewsEventList";
    
    public static final String GET_DALNEREN_NOTIFICATION = "GetPushNotificationListByDeviceIdAndroid";
    
    public static final String SAVE_MOBILE_APP_TOKEN = "SaveMobileAppToken";
    
    public static final String BASE_URL = "https://portal.example/API/CommonApi/";
    public static final String BASE_URL_NEWS_EVENTS_FOR_PHOTO = "https://admin.portal.example/Files/NewsEvent/Photos/";
    
    /**
     * File name for the app's shared preferences; the following SHARE_PREFERENCE constants are
     * keys inside it.
     */
    public static final String SHARE_PREFERENCE_FILE_NAME = "gbs_app";
    
    public static final String SHARE_PREFERENCE_ALL_DATA = "all";
    
    public static final String SHARE_PREFERENCE_DATA_VER = "dv";
    
    public static final String SHARE_PREFERENCE_IS_MEDIA_SERVICE_STARTED = "isStarted";
    
    public static final String SHARE_PREFERENCE_FCM_TOKEN = "fcmToken";
    
    public static final String INTENT_ACTION = "com.dalneren.AUDIO";
    
    /**
     * AudioPlayerService reads its parcelable MediaInfo under this key and also puts it into its
     * outgoing broadcasts under it.
     */
    public static final String MEDIA_INFO = "mi";
    
    /**
     * AudioPlayerService looks for the bundle holding the MediaInfo under this extra key.
     */
    public static final String AUDIO_SERVICE_BUNDLE_KEY = "asbk";
    
    public static final String NOTIFICATION_CHANNEL_NAME = "PortalAudioMedia";
    
    /**
     * The service creates its notification channel under this ID on API 26 and up, using the app
     * name as the channel's name and description.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "dalnerenMedia";
    
    /**
     * The notification ID that the service's PlayerNotificationManager posts under.
     */
    public static final int NOTIFICATION_ID = 1313;
    
    /**
     * AudioPlayerService's notification disables the next and previous buttons, so only the other
     * actions can come from it.
     */
    public static final String ACTION_PLAY = "com.dalneren.ACTION_PLAY";
    
    public static final String ACTION_PAUSE = "com.dalneren.ACTION_PAUSE";
    
    public static final String ACTION_PREVIOUS = "com.dalneren.ACTION_PREVIOUS";
    
    public static final String ACTION_NEXT = "com.dalneren.ACTION_NEXT";
    
    public static final String ACTION_STOP = "com.dalneren.ACTION_STOP";
    
    public static final String NOTIFICATION_TITLE = "title";
    
    public static final String NOTIFICATION_MESSAGE = "message";
    
    private Constants() {
    }
    
    static {
        // Runs when the class is first loaded, before INSTANCE can be read.
        INSTANCE = new Constants();
    }
}
