/*
 * Provides the Gurpurab and historical-days list as LiveData. The list comes from Util once, when
 * the property is first read.
 */
package com.dalneren.gurdwarabanglasahib.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalneren.gurdwarabanglasahib.models.GurpurabAndHistoricalDays
import com.dalneren.gurdwarabanglasahib.util.Util

@Keep
class GurpurabHistoricalDaysViewModel : ViewModel() {

    private var liveDataList: MutableLiveData<List<GurpurabAndHistoricalDays>>? = null

    /**
     * Later reads return the same holder without reloading. The holder must exist before
     * loadDataItemsList runs, since it dereferences it with !!. Assigning value directly requires
     * the main thread.
     */
    internal val gurpurabHistoricalDays: MutableLiveData<List<GurpurabAndHistoricalDays>>
        get() {
            if (null == liveDataList) {
                liveDataList = MutableLiveData()
                loadDataItemsList()
            }
            return liveDataList!!
        }

    private fun loadDataItemsList() {
        liveDataList!!.value = Util.getGurpurabHistoricalDays()
    }
}
