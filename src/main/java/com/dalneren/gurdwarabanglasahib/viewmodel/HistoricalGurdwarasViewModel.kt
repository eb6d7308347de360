/*
 * Serves the historical gurdwara list as LiveData, built lazily from Util once per ViewModel
 * instance.
 */
package com.dalneren.gurdwarabanglasahib.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalneren.gurdwarabanglasahib.models.Gurudwaras
import com.dalneren.gurdwarabanglasahib.util.Util

@Keep
class HistoricalGurdwarasViewModel : ViewModel() {

    private var liveDataList: MutableLiveData<List<Gurudwaras>>? = null

    /**
     * The null check makes loading happen once. The assignment must come before the load, whose !!
     * would otherwise throw. Setting value directly ties the first read to the main thread.
     */
    internal val historicalGurdwaras: MutableLiveData<List<Gurudwaras>>
        get() {
            if (null == liveDataList) {
                liveDataList = MutableLiveData()
                loadDataItemsList()
            }
            return liveDataList!!
        }

    private fun loadDataItemsList() {
        liveDataList!!.value = Util.getHistoricalGurdwaras()
    }
}
