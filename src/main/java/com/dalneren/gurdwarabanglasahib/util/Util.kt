/*
 * Reads the app's cached JSON string, stored under the preference key "all", and turns sections of
 * its "data" object into gurdwara lists, special-day lists and configuration strings. It also
 * builds MediaInfo play-lists, sends the broadcasts that drive the audio player, and offers small
 * helpers for views, URLs and dates. Every reader re-fetches and re-parses the whole cached string
 * on each call, so nothing is memoised between calls. The list readers let JSON and Gson
 * exceptions reach the caller, while the string readers catch them and return a built-in default,
 * so the cache should be filled before any list reader runs.
 */
package com.dalneren.gurdwarabanglasahib.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.annotation.Keep

import com.dalneren.gurdwarabanglasahib.apis.RetrofitBuilder
import com.dalneren.gurdwarabanglasahib.models.GurpurabAndHistoricalDays
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras
import com.dalneren.gurdwarabanglasahib.models.PostMobileInfoAndFcmToken
import com.dalneren.gurdwarabanglasahib.util.PrefeUtil.INSTANCE as PrefeUtil

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONObject
import org.jsoup.Jsoup

@Keep
object Util {

    /**
     * Scans every historical gurdwara and keeps the last one whose name contains the phrase,
     * ignoring case; returns null when none matches. The four finders below work the same way with
     * a different phrase.
     */
    fun getBanglaSahib(): Gurudwaras? {
        var main: Gurudwaras? = null
        getAllHistoricalGurdwaras().forEach {
            // Each entry is expected to have a name, because the !! throws on a null name.
            // ignoreCase makes the lowercase call irrelevant to the result.
            if (it.name?.toLowerCase()?.contains("bangla sahib", ignoreCase = true)!!) {
                main = it
            }
        }
        return main
    }

    fun getMotiBaghSahib(): Gurudwaras? {
        var main: Gurudwaras? = null
        getAllHistoricalGurdwaras().forEach {
            if (it.name?.toLowerCase()?.contains("moti bagh", ignoreCase = true)!!) {
                main = it
            }
        }
        return main
    }

    fun getRakabGanjSahib(): Gurudwaras? {
        var main: Gurudwaras? = null
        getAllHistoricalGurdwaras().forEach {
            // The mixed-case phrase still matches lowercase names because the comparison ignores
            // case.
            if (it.name?.toLowerCase()?.contains("Rakab Ganj", ignoreCase = true)!!) {
                main = it
            }
        }
        return main
    }

    fun getNanakPiaoSahib(): Gurudwaras? {
        var main: Gurudwaras? = null
        getAllHistoricalGurdwaras().forEach {
            if (it.name?.toLowerCase()?.contains("nanak piao", ignoreCase = true)!!) {
                main = it
            }
        }
        return main
    }

    fun getSisGanjSahib(): Gurudwaras? {
        var main: Gurudwaras? = null
        getAllHistoricalGurdwaras().forEach {
            if (it.name?.toLowerCase()?.contains("sis ganj", ignoreCase = true)!!) {
                main = it
            }
        }
        return main
    }

    /**
     * Fire-and-forget: the method returns at once, and the upload runs later on the IO dispatcher
     * in GlobalScope, so it is not tied to any screen's lifecycle.
     */
    fun saveMobileInfoAndFcmToken(context: Context, fcmToken: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            // The same token is passed as both the first and the third field of the payload.
            val payload = PostMobileInfoAndFcmToken(fcmToken, "Android", fcmToken)
            RetrofitBuilder.apiService.saveMobileInfoAndFcmToken(payload)
        }
    }

    /**
     * No catch here: a missing "data" or "HistoricalGurdwaras" key, or a cached string that is not
     * JSON, throws to the caller.
     */
    fun getAllHistoricalGurdwaras(): List<Gurudwaras> {
        val allVal = PrefeUtil.getValueString("all")
        val dataObj = JSONObject(allVal).getJSONObject("data")
        // The array is re-serialised to text with toString and then parsed a second time by Gson
        // into model objects.
        return Gson().fromJson<List<Gurudwaras>>(
            dataObj.get("HistoricalGurdwaras").toString(),
            AllGurdwarasTypeToken().type
        )
    }

    /**
     * Same source as getAllHistoricalGurdwaras, minus four gurdwaras matched by exact full name
     * (ignoring case); names that only contain these phrases are kept.
     */
    fun getHistoricalGurdwaras(): List<Gurudwaras> {
        val allVal = PrefeUtil.getValueString("all")
        val dataObj = JSONObject(allVal).getJSONObject("data")
        val list = Gson().fromJson<List<Gurudwaras>>(
            dataObj.get("HistoricalGurdwaras").toString(),
            HistoricalGurdwarasTypeToken().type
        )
        return list.filter {
            it.name!!.equals("Bangla Sahib", ignoreCase = true).not()
                    && it.name.equals("Rakab Ganj Sahib", ignoreCase = true).not()
                    && it.name.equals("Nanak Piao Sahib", ignoreCase = true).not()
                    && it.name.equals("Sis Ganj Sahib", ignoreCase = true).not()
        }
    }

    /**
     * Keeps only the gurdwaras whose hukamnamaUrl is not blank, null or empty.
     */
    fun getHukamnamaGurdwaras(): List<Gurudwaras> {
        val allVal = PrefeUtil.getValueString("all")
        val dataObj = JSONObject(allVal).getJSONObject("data")
        val list = Gson().fromJson<List<Gurudwaras>>(
            dataObj.get("HistoricalGurdwaras").toString(),
            HukamnamaGurdwarasTypeToken().type
        )
        return list.filter {
            isBlankNullEmpty(it.hukamnamaUrl).not()
        }
    }

    fun getLiveAudioGurudwaras(): List<Gurudwaras> {
        return getAllHistoricalGurdwaras().filter {
            isBlankNullEmpty(it.liveAudioSource).not()
        }
    }

    /**
     * Builds one (gurdwara, MediaInfo) pair for each gurdwara with a live audio source; mapNotNull
     * drops the rest, so the original order is kept.
     */
    fun getLiveAudioKeertanGurudwaras(): List<Pair<Gurudwaras, MediaInfo>> {
        // The index is bumped before use, so with three matching gurdwaras the pairs get indexes
        // 1314, 1315 and 1316 in that order.
        var index = 1313
        return getAllHistoricalGurdwaras().mapNotNull {
            if (isBlankNullEmpty(it.liveAudioSource).not()) {
                index += 1
                Pair(it, MediaInfo(
                    name = it.name!!,
                    liveAudioSource = it.liveAudioSource!!,
                ).apply {
                    title = it.name
                    subTitle = "Live Keertan"
                    this.index = index
                    baaniName = ""
                    downloadLink = ""
                    filePath = ""
                    textStatus = ""
                })
            } else null
        }
    }

    /**
     * The explicit null test runs before the blank check, so a null source is excluded without
     * relying on that helper.
     */
    fun getLiveVideoGurudwaras(): List<Gurudwaras> {
        return getAllHistoricalGurdwaras().filter {
            it.liveVideoSource != null && isBlankNullEmpty(it.liveVideoSource).not()
        }
    }

    /**
     * Starts from a built-in default and replaces it with the cached "SangatServices" value; a
     * blank value, or any exception while reading, leaves the default in place.
     */
    fun getSangatServices(): String {
        var link = "https://gurdwara-committee.example/"
        try {
            val allVal = PrefeUtil.getValueString("all")
            val dataObj = JSONObject(allVal).getJSONObject("data")
            link = dataObj.get("SangatServices").toString()
            if (isBlankNullEmpty(link)) {
                link = "https://gurdwara-committee.example/"
            }
        } catch (e: Exception) {
            logWarning("ERROR1(same) --->>  ${e.printStackTrace()}ERROR2(same) --->>  ${e.printStackTrace()}")
        }
        return link
    }

    /**
     * Reads versionName from the app's own package info, with no extra flags.
     */
    fun getAppVersion(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            throw IllegalStateException("getAppVersion ---------  ${e.printStackTrace()}".toString())
        }
    }

    /**
     * The default is a comma-separated list of eight audio URLs, the format that getNitnameList
     * splits on commas.
     */
    fun getNitNameDownloadLink(): String {
        var link = ("http://nitname-audio.example/" + "JapjiSahib.mp3" + ","
                + "http://nitname-audio.example/" + "JaapSahib.mp3" + ","
                + "http://nitname-audio.example/" + "Swaiye.mp3" + ","
                + "http://nitname-audio.example/" + "ChaupaiSahib.mp3" + ","
                + "http://nitname-audio.example/" + "AnandSahib.wav" + ","
                + "http://nitname-audio.example/" + "RehrasSahib.mp3" + ","
                + "http://nitname-audio.example/" + "SohilaSahib.mp3" + ","
                + "http://nitname-audio.example/" + "SukhmaniSahib.mp3")
        try {
            val allVal = PrefeUtil.getValueString("all")
            val dataObj = JSONObject(allVal).getJSONObject("data")
            // A cached "NitnameDownloadLink" value replaces the default only if it is not blank;
            // on any exception the default list is returned.
            link = dataObj.get("NitnameDownloadLink").toString()
            if (isBlankNullEmpty(link)) {
                link = ("http://nitname-audio.example/" + "JapjiSahib.mp3" + ","
                        + "http://nitname-audio.example/" + "JaapSahib.mp3" + ","
                        + "http://nitname-audio.example/" + "Swaiye.mp3" + ","
                        + "http://nitname-audio.example/" + "ChaupaiSahib.mp3" + ","
                        + "http://nitname-audio.example/" + "AnandSahib.wav" + ","
                        + "http://nitname-audio.example/" + "RehrasSahib.mp3" + ","
                        + "http://nitname-audio.example/" + "SohilaSahib.mp3" + ","
                        + "http://nitname-audio.example/" + "SukhmaniSahib.mp3")
            }
        } catch (e: Exception) {
            logWarning("ERROR1(same) --->>  ${e.printStackTrace()}ERROR2(same) --->>  ${e.printStackTrace()}")
        }
        return link
    }

    /**
     * All the audio broadcasts share the action "com.dalneren.AUDIO". Receivers tell them apart by
     * which extra is present: this one alone uses "currentPlaying", and the rest pair
     * "mediaInfoStatus" with one boolean flag.
     */
    fun broadcastCurrentPlaying(context: Context, statusInfo: String) {
        val intent = Intent()
        intent.action = "com.dalneren.AUDIO"
        intent.putExtra("currentPlaying", statusInfo)
        context.sendBroadcast(intent)
    }

    /**
     * Sends the status text with the "isOnlyStatusInfoUpdate" flag; the broadcasts below follow
     * the same shape with their own flag names.
     */
    fun broadcastOnlyStatusInfo(
        context: Context,
        statusInfo: String,
        isOnlyStatusInfoUpdate: Boolean
    ) {
        val intent = Intent()
        intent.action = "com.dalneren.AUDIO"
        intent.putExtra("mediaInfoStatus", statusInfo)
        intent.putExtra("isOnlyStatusInfoUpdate", isOnlyStatusInfoUpdate)
        context.sendBroadcast(intent)
    }

    fun broadcastPlaying(context: Context, statusInfo: String, isPlaying: Boolean) {
        val intent = Intent()
        intent.action = "com.dalneren.AUDIO"
        intent.putExtra("mediaInfoStatus", statusInfo)
        intent.putExtra("isPlaying", isPlaying)
        context.sendBroadcast(intent)
    }

    fun broadcastPreparing(context: Context, statusInfo: String, isPreparing: Boolean) {
        val intent = Intent()
        intent.action = "com.dalneren.AUDIO"
        intent.putExtra("mediaInfoStatus", statusInfo)
        intent.putExtra("isPreparing", isPreparing)
        context.sendBroadcast(intent)
    }

    fun broadcastConnectingToNetwork(
        context: Context,
        statusInfo: String,
        isConnectedToNetwork: Boolean
    ) {
        val intent = Intent()
        intent.action = "com.dalneren.AUDIO"
        intent.putExtra("mediaInfoStatus", statusInfo)
        intent.putExtra("isConnectedToNetwork", isConnectedToNetwork)
        context.sendBroadcast(intent)
    }

    fun broadcastBuffering(context: Context, statusInfo: String, isBuffering: Boolean) {
        val intent = Intent()
        intent.action = "com.dalneren.AUDIO"
        intent.putExtra("mediaInfoStatus", statusInfo)
        intent.putExtra("isBuffering", isBuffering)
        context.sendBroadcast(intent)
    }

    fun broadcastError(context: Context, statusInfo: String, isError: Boolean) {
        val intent = Intent()
        intent.action = "com.dalneren.AUDIO"
        intent.putExtra("mediaInfoStatus", statusInfo)
        intent.putExtra("isError", isError)
        context.sendBroadcast(intent)
    }

    fun broadcastPause(context: Context, statusInfo: String, isPaused: Boolean) {
        val intent = Intent()
        intent.action = "com.dalneren.AUDIO"
        intent.putExtra("mediaInfoStatus", statusInfo)
        intent.putExtra("isPaused", isPaused)
        context.sendBroadcast(intent)
    }

    /**
     * Sends the bare "com.dalneren.serviceStarter" action with no extras; the service itself is
     * started by whatever receives it.
     */
    fun startService(context: Context) {
        val audioServiceBroadcast = Intent()
        audioServiceBroadcast.action = "com.dalneren.serviceStarter"
        context.sendBroadcast(audioServiceBroadcast)
    }

    /**
     * Sends the MediaInfo as the "data" extra of a "com.dalneren.PlayNewAudio" broadcast. putExtra
     * accepts it only because MediaInfo is Parcelable or Serializable, so it is copied into the
     * intent.
     */
    fun playLive(context: Context, data: MediaInfo) {
        val audioServiceBroadcast = Intent()
        audioServiceBroadcast.action = "com.dalneren.PlayNewAudio"
        audioServiceBroadcast.putExtra("data", data)
        context.sendBroadcast(audioServiceBroadcast)
    }

    fun getAudioUrlFromHtml(html: String): String {
        // Blank input returns "" without invoking the HTML parser.
        return if (isBlankNullEmpty(html)) {
            ""
        } else {
            val doc = Jsoup.parse(html)
            // src of the first audio element in the body that has one
            val audioLink = doc.body().select("audio[src]").attr("src")
            // When no matching element exists, attr gives an empty value, so the method returns
            // "".
            if (isBlankNullEmpty(audioLink)) "" else audioLink
        }
    }

    /**
     * Turns a comma-separated URL list into MediaInfo items with 1-based indexes in list order;
     * each item gets a download link and a target path in the app's private files directory.
     */
    fun getNitnameList(context: Context, stringUrl: String): ArrayList<MediaInfo> {
        val items = stringUrl.split(",")
        if (items.isEmpty()) return arrayListOf()
        var id = 0
        return items.mapTo(ArrayList()) {
            // For example, a URL ending in "/JapjiSahib.mp3" gives the file name "JapjiSahib.mp3",
            // then the text after the last underscore ("JapjiSahib.mp3"), then the part before the
            // first dot ("JapjiSahib").
            val baaniName = getFileNameFromUrl(it).split("_").last().split(".").first()
            val displayName =
                if (baaniName.contains("sahib", ignoreCase = true)) baaniName.split("Sahib").first() + " Sahib"
                else baaniName
            id += 1
            MediaInfo(
                name = displayName,
                liveAudioSource = "",
            ).apply {
                title = displayName
                subTitle = "Nitname"
                index = id
                this.baaniName = baaniName
                downloadLink = it
                // The local path is filesDir + "/gbs_akaal_" + the URL's file name, so two URLs
                // with the same file name map to the same local file.
                filePath = "${context.filesDir.path}/gbs_akaal_${getFileNameFromUrl(it)}"
                info("baaniName - $baaniName    ====    filePath = $filePath    ====    downloadLink - $downloadLink")
            }
        }
    }

    /**
     * Walks the view tree depth-first. The result is whatever the last child in order assigned:
     * the recursive result for a nested ViewGroup, or the child itself if it is an ImageButton or
     * TextView.
     */
    fun getPlayButtonView(v: ViewGroup): View? {
        val childCount = v.childCount
        var view: View? = null
        for (i in 0 until childCount) {
            val child = v.getChildAt(i)
            // The recursive result is assigned even when it is null.
            if (child is ViewGroup) {
                view = getPlayButtonView(child)
            }
            if (child is ImageButton || child is TextView) {
                view = child
            }
        }
        return view
    }

    /**
     * Returns the text after the last "/", for example "c.mp3" for "a/b/c.mp3", or the whole
     * string when there is no slash.
     */
    fun getFileNameFromUrl(stringUrl: String): String {
        val items = stringUrl.split("/")
        if (items.isEmpty()) return ""
        return items.last()
    }

    /**
     * Each call gives a new, unprepared MediaPlayer that the caller owns and must release.
     */
    fun getMediaPlayer(): MediaPlayer {
        return MediaPlayer()
    }

    /**
     * Parses the input as an ISO-style local date-time and re-formats it as day-month-year. Both
     * steps use the default time zone, so the calendar day is kept; input in any other shape makes
     * parse throw ParseException.
     */
    fun getConvertedDate(unformatedDateString: String): String {
        val oldFormat = "yyyy-MM-dd'T'HH:mm:ss"
        val newFormat = "dd-MM-yyyy"
        val sdf = SimpleDateFormat(oldFormat)
        val d: Date = sdf.parse(unformatedDateString)
        // Reuses the same formatter by switching its pattern after parsing, so the order of these
        // steps matters.
        sdf.applyPattern(newFormat)
        return sdf.format(d)
    }

    /**
     * Reads the "GurpurabHistoricalDays" array from the same cached data; like the other list
     * readers, it throws on a missing key or bad JSON.
     */
    fun getGurpurabHistoricalDays(): List<GurpurabAndHistoricalDays> {
        val allVal = PrefeUtil.getValueString("all")
        val dataObj = JSONObject(allVal).getJSONObject("data")
        return Gson().fromJson<List<GurpurabAndHistoricalDays>>(
            dataObj.get("GurpurabHistoricalDays").toString(),
            GurpurabDaysTypeToken().type
        )
    }

    /**
     * Returns the cached "AboutUsText" value, or the built-in default when that value is blank or
     * cannot be read.
     */
    fun getAboutUs(): String {
        var link = "https://gurdwara-committee.example/"
        try {
            val allVal = PrefeUtil.getValueString("all")
            val dataObj = JSONObject(allVal).getJSONObject("data")
            link = dataObj.get("AboutUsText").toString()
            if (isBlankNullEmpty(link)) {
                link = "https://gurdwara-committee.example/"
            }
        } catch (e: Exception) {
            logWarning("ERROR1(same) --->>  ${e.printStackTrace()}ERROR2(same) --->>  ${e.printStackTrace()}")
        }
        return link
    }

}
