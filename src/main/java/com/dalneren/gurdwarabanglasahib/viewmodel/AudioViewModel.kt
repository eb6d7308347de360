/*
 * Exposes the live-audio gurdwara list as LiveData. The holder is created and filled on first
 * access and reused after that.
 */
package com.dalneren.gurdwarabanglasahib.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalneren.gurdwarabanglasahib.models.Gurudwaras
import com.dalneren.gurdwarabanglasahib.util.Util

@Keep
class AudioViewModel : ViewModel() {

    private var liveDataList: MutableLiveData<List<Gurudwaras>>? = null

    /**
     * The first read creates the holder and only then loads it; loadDataItemsList depends on that
     * order because of its !!. Assigning value directly means the first read must happen on the
     * main thread.
     */
    internal val liveAudioGurudwaras: MutableLiveData<List<Gurudwaras>>
        get() {
            if (null == liveDataList) {
                liveDataList = MutableLiveData()
                loadDataItemsList()
            }
            return liveDataList!!
        }

    private fun loadDataItemsList() {
        liveDataList!!.value = Util.getLiveAudioGurudwaras()
    }
}
