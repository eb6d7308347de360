/*
 * Fetches the news-and-events list as a LiveData of Resource states: a connectivity check first,
 * then loading, then either the converted API response or an error.
 */
package com.dalneren.gurdwarabanglasahib.viewmodel

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.dalneren.gurdwarabanglasahib.apis.Resource
import com.dalneren.gurdwarabanglasahib.apis.RetrofitBuilder
import com.dalneren.gurdwarabanglasahib.models.NewsAndEvents
import com.dalneren.gurdwarabanglasahib.util.infoError
import com.dalneren.gurdwarabanglasahib.util.isConnectedToNetwork
import com.dalneren.gurdwarabanglasahib.util.toastInfo
import kotlinx.coroutines.Dispatchers

@Keep
class NewsAndEventsViewModel : ViewModel() {

    /**
     * Each call builds a new LiveData whose block runs on the IO dispatcher once observed, so
     * calling again starts another request.
     */
    fun getNewsAndEvents(context: Context): LiveData<Resource<List<NewsAndEvents>>> = liveData(Dispatchers.IO) {
        if (!isConnectedToNetwork(context)) {
            val errorMsg = "There is problem with network/internet connectivity".also {
                infoError("ERROR --->>  $it")
                toastInfo(it)
            }
            // Returning here skips the loading state, so offline observers receive only this
            // error.
            return@liveData emit(Resource.error(null, errorMsg))
        }
        emit(Resource.loading(null))
        try {
            emit(Resource.fromResponse(RetrofitBuilder.apiService.getNewsAndEvents()))
        } catch (ex: Exception) {
            // A null exception message falls back to generic text before being logged, toasted and
            // emitted.
            val errorMsg = (ex.message ?: "Error Occurred!").also {
                infoError("ERROR --->>  $it")
                toastInfo(it)
            }
            emit(Resource.error(null, errorMsg))
        }
    }

}
