/*
 * Wraps three backend calls, a full data fetch, a data version fetch and an upload of device info
 * with the FCM token, each in a LiveData whose block runs on the IO dispatcher. Each block checks
 * connectivity first. When offline, it logs, shows a toast, emits an error and stops. Otherwise it
 * emits loading, makes the call and emits a Resource built from the Retrofit response. If the call
 * throws, it logs, shows a toast and emits an error carrying the exception message. Only the full
 * fetch writes the "all" preference, and only the token upload clears "fcmToken".
 */
package com.dalneren.gurdwarabanglasahib.viewmodel

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.dalneren.gurdwarabanglasahib.apis.Resource
import com.dalneren.gurdwarabanglasahib.apis.RetrofitBuilder
import com.dalneren.gurdwarabanglasahib.apis.ServiceResponse
import com.dalneren.gurdwarabanglasahib.models.AllData
import com.dalneren.gurdwarabanglasahib.models.PostMobileInfoAndFcmToken
import com.dalneren.gurdwarabanglasahib.util.PrefeUtil.INSTANCE as PrefeUtil
import com.dalneren.gurdwarabanglasahib.util.infoError
import com.dalneren.gurdwarabanglasahib.util.isConnectedToNetwork
import com.dalneren.gurdwarabanglasahib.util.toastInfo
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

@Keep
class SplashViewModel : ViewModel() {

    /**
     * Each call returns a new LiveData, so the request is made again for every call once that
     * result is observed.
     */
    fun getData(context: Context): LiveData<Resource<AllData>> = liveData(Dispatchers.IO) {

        // The connected branch is empty, so control falls through to the request below and only
        // the offline branch acts.
        if (context.isConnectedToNetwork()) {

        } else {
            "ERROR --->>  ".plus("There is problem with network/internet connectivity").infoError()
            "There is problem with network/internet connectivity".toastInfo()
            emit(
                Resource.error(
                    data = null,
                    message = "There is problem with network/internet connectivity"
                )
            )
            // Ends the builder block here, so no loading state is emitted and no request is made
            // while offline.
            return@liveData
        }

        // Emitted before the call so observers can show progress; the offline path never reaches
        // this line.
        emit(Resource.loading(data = null))
        try {
            val tempGurdwaraResp =
                RetrofitBuilder.apiService.getData()
            // Cache the raw response body as JSON for offline use
            val tempGurdwaraRespStr = Gson().toJson(tempGurdwaraResp.body())
            // The "all" cache is saved before the result is emitted, so the save call always runs
            // ahead of observers seeing success. An error answer has no body and keeps the cache.
            if (tempGurdwaraResp.body() != null) PrefeUtil.save("all", tempGurdwaraRespStr.toString())
            emit(Resource.fromResponse(tempGurdwaraResp))

        } catch (exception: Exception) {
            // An exception may carry no message, so the fallback keeps both the toast text and the
            // error message non-null.
            val errMsg = exception.message ?: "Error Occurred!"
            "ERROR --->>  ".plus(errMsg).infoError()
            errMsg.toastInfo()

            emit(Resource.error(data = null, message = errMsg))
        }
    }

    /**
     * Follows the same flow as getData, but the version number is not cached anywhere.
     */
    fun getDataVersion(context: Context): LiveData<Resource<Int>> = liveData(Dispatchers.IO) {

        if (context.isConnectedToNetwork()) {

        } else {
            "ERROR --->>  ".plus("There is problem with network/internet connectivity").infoError()
            "There is problem with network/internet connectivity".toastInfo()
            emit(
                Resource.error(
                    data = null,
                    message = "There is problem with network/internet connectivity"
                )
            )
            return@liveData
        }

        emit(Resource.loading(data = null))
        try {
            val tempGurdwaraVerResp =
                RetrofitBuilder.apiService.getDataVersion()
            emit(Resource.fromResponse(tempGurdwaraVerResp))

        } catch (exception: Exception) {
            val errMsg = exception.message ?: "Error Occurred!"
            "ERROR --->>  ".plus(errMsg).infoError()
            errMsg.toastInfo()

            emit(Resource.error(data = null, message = errMsg))
        }
    }

    /**
     * The result is typed Resource<*> because the endpoint's data has no fixed type.
     */
    fun saveMobileInfoAndFcmToken(
        context: Context,
        post: PostMobileInfoAndFcmToken
    ): LiveData<Resource<*>> =
        liveData(Dispatchers.IO) {
            if (context.isConnectedToNetwork()) {

            } else {
                // Clear the stored token so it is sent again later
                PrefeUtil.save("fcmToken", "")
                "ERROR --->>  ".plus("There is problem with network/internet connectivity")
                    .infoError()
                "There is problem with network/internet connectivity".toastInfo()
                emit(
                    Resource.error(
                        data = null,
                        message = "There is problem with network/internet connectivity"
                    )
                )
                return@liveData
            }

            emit(Resource.loading(data = null))
            try {

                val response: Response<ServiceResponse<Any>> = RetrofitBuilder.apiService
                    .saveMobileInfoAndFcmToken(post = post)
                // An HTTP error answer comes back as a response rather than as an exception, so it
                // leaves the stored token as it is.
                emit(Resource.fromResponse(response))

            } catch (exception: Exception) {
                // As in the offline branch, a thrown failure empties the stored token.
                PrefeUtil.save("fcmToken", "")
                val errMsg = exception.message ?: "Error Occurred!"
                "ERROR --->>  ".plus(errMsg).infoError()
                errMsg.toastInfo()
                emit(Resource.error(data = null, message = errMsg))
            }
        }
}
