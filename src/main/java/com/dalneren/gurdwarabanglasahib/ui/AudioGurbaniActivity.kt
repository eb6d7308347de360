/*
 * Shows the live audio list and keeps its rows in step with the player's status broadcasts.
 * onCreate attaches the list to the AudioViewModel data, registers AudioBroadcast for the audio
 * action and starts the player service. onDestroy unregisters that same receiver, so each register
 * is paired with one unregister.
 */
package com.dalneren.gurdwarabanglasahib.ui

import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.gurbani.ui.databinding.ActivityAudioGurbaniBinding
import com.DALNEREN.GurdwaraBanglaSahib.R
import com.dalneren.gurdwarabanglasahib.adaptors.AudioAdaptor
import com.dalneren.gurdwarabanglasahib.broadcast.AudioBroadcast
import com.dalneren.gurdwarabanglasahib.util.Util
import com.dalneren.gurdwarabanglasahib.viewmodel.AudioViewModel

/** The live audio list played through AppMediaService; its status broadcasts update the rows. */
class AudioGurbaniActivity : AppCompatActivity() {

    lateinit var binding: ActivityAudioGurbaniBinding
    private lateinit var audioBroadcast: AudioBroadcast

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_gurbani)
        // Scoped to this activity, so the same AudioViewModel and its data survive a configuration
        // change.
        val viewModel = ViewModelProvider(this).get(AudioViewModel::class.java)
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = AudioAdaptor(this, viewModel.liveAudioGurudwaras)
        // Kept in a field because unregisterReceiver needs the same instance that was registered.
        audioBroadcast = AudioBroadcast(this)
        registerReceiver(audioBroadcast, IntentFilter("com.dalneren.AUDIO"))
        // The player service must be running before a row's tap broadcasts what to play.
        Util.startService(this)
    }

    override fun onDestroy() {
        // Without this, the receiver would outlive the activity that registered it.
        unregisterReceiver(audioBroadcast)
        super.onDestroy()
    }
}
