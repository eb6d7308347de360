/*
 * Loads one Sangraand record as a LiveData of Resource states, in the same flow as the news model:
 * offline yields a single error, otherwise loading precedes the converted response or an error.
 */
package com.dalneren.gurdwarabanglasahib.viewmodel

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.dalneren.gurdwarabanglasahib.apis.Resource
import com.dalneren.gurdwarabanglasahib.apis.RetrofitBuilder
import com.dalneren.gurdwarabanglasahib.models.Sangraand
import com.dalneren.gurdwarabanglasahib.util.infoError
import com.dalneren.gurdwarabanglasahib.util.isConnectedToNetwork
import com.dalneren.gurdwarabanglasahib.util.toastInfo
import kotlinx.coroutines.Dispatchers

@Keep
class SangraandViewModel : ViewModel() {

    /**
     * The block runs on the IO dispatcher when the returned LiveData is observed, and each call
     * makes a separate request.
     */
    fun getSangraand(context: Context): LiveData<Resource<Sangraand>> = liveData(Dispatchers.IO) {
        if (!isConnectedToNetwork(context)) {
            val errorMsg = "There is problem with network/internet connectivity".also {
                infoError("ERROR --->>  $it")
                toastInfo(it)
            }
            // Early return means no loading state is emitted when offline.
            return@liveData emit(Resource.error(null, errorMsg))
        }
        emit(Resource.loading(null))
        try {
            emit(Resource.fromResponse(RetrofitBuilder.apiService.getSangraand()))
        } catch (ex: Exception) {
            // Any exception from the call ends the stream with an error carrying its message.
            val errorMsg = (ex.message ?: "Error Occurred!").also {
                infoError("ERROR --->>  $it")
                toastInfo(it)
            }
            emit(Resource.error(null, errorMsg))
        }
    }

}
