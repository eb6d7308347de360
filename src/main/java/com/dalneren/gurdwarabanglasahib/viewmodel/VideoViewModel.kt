/*
 * Holds a lazily created LiveData list of live-video gurdwaras. It is filled once from Util on the
 * first read of liveVideoGurudwaras, and later reads return the same instance without reloading.
 */
package com.dalneren.gurdwarabanglasahib.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalneren.gurdwarabanglasahib.models.Gurudwaras
import com.dalneren.gurdwarabanglasahib.util.Util

@Keep
class VideoViewModel : ViewModel() {

    private var liveDataList: MutableLiveData<List<Gurudwaras>>? = null


    private fun loadDataItemsList() {
        // setValue must run on the main thread, so the first read needs the main thread.
        liveDataList!!.setValue(Util.getLiveVideoGurudwaras())
    }

    internal val liveVideoGurudwaras: MutableLiveData<List<Gurudwaras>>
        get() {
            if (liveDataList == null) {
                liveDataList = MutableLiveData()
                loadDataItemsList()
            }
            return liveDataList as MutableLiveData<List<Gurudwaras>>
        }

}
