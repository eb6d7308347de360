/*
 * Relays playback state from an intent broadcast to the audio list's adapter in the activity given
 * at construction. onReceive reads a track name, a status text and seven boolean flags. It clears
 * the other rows and marks the current track. Then it runs the adapter update for each flag that
 * is set, in a fixed order, so one intent can trigger several updates.
 */
package com.dalneren.gurdwarabanglasahib.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.dalneren.gurdwarabanglasahib.adaptors.AudioAdaptor
import com.dalneren.gurdwarabanglasahib.ui.AudioGurbaniActivity
import com.dalneren.gurdwarabanglasahib.util.info
import com.dalneren.gurdwarabanglasahib.util.isBlankNullEmpty

@Keep
class AudioBroadcast(activity: AudioGurbaniActivity) : BroadcastReceiver() {

    /**
     * onReceive reaches the RecyclerView through this activity's binding on every broadcast.
     */
    var activity: AudioGurbaniActivity = activity

    override fun onReceive(context: Context, intent: Intent) {
        if (activity == null) {
            context.unregisterReceiver(this)
            return
        }
        val binding = activity.binding
        val recyclerView = binding.rv
        // If the adapter is missing or of another type, this cast throws before any extra is read.
        val adaptor = recyclerView.adapter as AudioAdaptor

        val currentPlaying = intent.getStringExtra("currentPlaying")

        val mediaInfoStatus = intent.getStringExtra("mediaInfoStatus")
        info("AudioBroadcast - > statusInfo  = $mediaInfoStatus")

        // Absent boolean extras read as false, so a sender sets only the flags that apply.
        val isPlaying = intent.getBooleanExtra("isPlaying", false)
        val isPaused = intent.getBooleanExtra("isPaused", false)
        val isBuffering = intent.getBooleanExtra("isBuffering", false)
        val isConnectedToNetwork = intent.getBooleanExtra("isConnectedToNetwork", false)
        val isError = intent.getBooleanExtra("isError", false)
        val isPreparing = intent.getBooleanExtra("isPreparing", false)
        val isOnlyStatusInfoUpdate =
            intent.getBooleanExtra("isOnlyStatusInfoUpdate", false)
        // Runs on every broadcast, before the current item is marked, whatever flags are set.
        adaptor.resetOtherListItems()

        // A null, blank or empty track name skips the marking call.
        if (!isBlankNullEmpty(currentPlaying)) {
            adaptor.currentPlaying(currentPlaying!!)
        }

        if (isOnlyStatusInfoUpdate) {
            info("AudioBroadcast - > isOnlyStatusInfoUpdate  = $isOnlyStatusInfoUpdate")
            adaptor.updateCurrentMediaStatus(mediaInfoStatus)
        }

        if (isPaused) {
            info("AudioBroadcast - > isPaused  = $isPaused")
            adaptor.updateCurrentMediaStatusPause(mediaInfoStatus, isPaused)
        }

        if (isPlaying) {
            info("AudioBroadcast - > isPlaying  = $isPlaying")
            adaptor.updateCurrentMediaStatusPlay(mediaInfoStatus, isPlaying)
        }

        // Buffering, error and preparing reuse the pause update with their own flag. For example,
        // isPlaying and isBuffering both true give a play update followed by a pause update.
        if (isBuffering) {
            info("AudioBroadcast - > isBuffering  = $isBuffering")
            adaptor.updateCurrentMediaStatusPause(mediaInfoStatus, isBuffering)
        }

        // Runs after the play, pause and buffering updates but before the error and preparing
        // ones.
        if (isConnectedToNetwork) {
            info("AudioBroadcast - > isConnectedToNetwork  = $isConnectedToNetwork")
            adaptor.resetAllListItems()
        }

        if (isError) {
            info("AudioBroadcast - > isError  = $isError")
            adaptor.updateCurrentMediaStatusPause(mediaInfoStatus, isError)
        }

        if (isPreparing) {
            info("AudioBroadcast - > isPreparing  = $isPreparing")
            adaptor.updateCurrentMediaStatusPause(mediaInfoStatus, isPreparing)
        }
    }
}
