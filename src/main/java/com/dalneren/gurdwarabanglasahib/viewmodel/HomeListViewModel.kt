/*
 * Builds the fixed list of home-screen entries, each pairing a drawable, a label and an optional
 * list of gurdwaras. The list is exposed as LiveData that is created and filled on first access.
 */
package com.dalneren.gurdwarabanglasahib.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.DALNEREN.GurdwaraBanglaSahib.R
import com.dalneren.gurdwarabanglasahib.models.HomeItems
import com.dalneren.gurdwarabanglasahib.util.Util

import java.util.ArrayList

@Keep
class HomeListViewModel : ViewModel() {

    private var liveDataList: MutableLiveData<List<HomeItems>>? = null

    /**
     * Like the other view models, the list is built once per ViewModel instance and the same
     * holder is returned on later reads. Because the value is set directly, the first read must
     * occur on the main thread.
     */
    internal val dataItemsList: MutableLiveData<List<HomeItems>>
        get() {
            if (null == liveDataList) {
                liveDataList = MutableLiveData()
                loadDataItemsList()
            }
            return liveDataList!!
        }

    private fun loadDataItemsList() {
        // Entries keep insertion order, so the sequence below is the order consumers receive.
        val homeItemsList: MutableList<HomeItems> = ArrayList()

        // Only the two live entries carry gurdwara lists, fetched from Util at build time. The
        // remaining thirteen entries pass emptyList().
        homeItemsList.add(HomeItems(R.drawable.liveaudiobutton, "Live Audio Gurbani", Util.getLiveAudioGurudwaras()))
        homeItemsList.add(HomeItems(R.drawable.livevideobutton, "Live Video Gurbani", Util.getLiveVideoGurudwaras()))
        homeItemsList.add(HomeItems(R.drawable.mukhwakbutton, "Hukamnama", emptyList()))
        homeItemsList.add(HomeItems(R.drawable.historicalgurdwarasbutton, "Historical Gurdwaras", emptyList()))
        homeItemsList.add(HomeItems(R.drawable.gurdwarabanglasahibbutton, "G Bangla Sahib", emptyList()))
        homeItemsList.add(HomeItems(R.drawable.gurdwarasisganjsahibbutton, "G Sis Ganj Sahib", emptyList()))
        homeItemsList.add(HomeItems(R.drawable.gurdwararakabganjsahibbutton, "G Rakab Ganj Sahib", emptyList()))
        homeItemsList.add(HomeItems(R.drawable.gurdwarananakpiaosahibbutton, "G Nanak Piao Sahib", emptyList()))
        homeItemsList.add(HomeItems(R.drawable.gurpurabsandhistoricaldaysbutton, "Gurpurab/Historical Days", emptyList()))
        homeItemsList.add(HomeItems(R.drawable.nextsangranddatebutton, "Next Sangrand Date", emptyList()))
        homeItemsList.add(HomeItems(R.drawable.newsandeventsbutton, "News And Events", emptyList()))
        homeItemsList.add(HomeItems(R.drawable.nitnamebutton, "Nitname", emptyList()))
        homeItemsList.add(HomeItems(R.drawable.notificationsbutton, "Notifications", emptyList()))
        homeItemsList.add(HomeItems(R.drawable.sangatservicesbutton, "Sangat Services", emptyList()))
        homeItemsList.add(HomeItems(R.drawable.aboutusbutton, "About Us", emptyList()))

        // A single assignment publishes all fifteen entries at once, so observers never see a
        // partial list.
        liveDataList!!.value = homeItemsList
    }
}
