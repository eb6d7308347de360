/*
 * Exposes the gurdwaras used for Hukamnama as LiveData, loaded from Util on first access.
 */
package com.dalneren.gurdwarabanglasahib.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalneren.gurdwarabanglasahib.models.Gurudwaras
import com.dalneren.gurdwarabanglasahib.util.Util

@Keep
class HukamnamaViewModel : ViewModel() {

    private var liveDataList: MutableLiveData<List<Gurudwaras>>? = null

    /**
     * The holder is created and loaded only once, and in that order, because loadDataItemsList
     * uses !! on it. The direct value assignment requires the main thread.
     */
    internal val hukamnamaGurdwaras: MutableLiveData<List<Gurudwaras>>
        get() {
            if (null == liveDataList) {
                liveDataList = MutableLiveData()
                loadDataItemsList()
            }
            return liveDataList!!
        }

    private fun loadDataItemsList() {
        liveDataList!!.value = Util.getHukamnamaGurdwaras()
    }
}
