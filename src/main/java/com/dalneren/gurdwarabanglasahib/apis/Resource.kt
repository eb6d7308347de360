/*
 * Wraps a result as a status, optional data and optional message, so callers can tell success,
 * loading and error apart. The factories build ERROR and LOADING values. fromResponse turns a
 * Retrofit response carrying a ServiceResponse envelope into SUCCESS or ERROR by reading the
 * envelope's statusCode.
 */
package com.dalneren.gurdwarabanglasahib.apis

import androidx.annotation.Keep
import com.dalneren.gurdwarabanglasahib.util.infoError
import com.dalneren.gurdwarabanglasahib.util.toastInfo
import retrofit2.Response

@Keep
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    companion object {

        fun <T> error(data: T?, message: String): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }


        /**
         * Never throws. An unsuccessful response, a null body or any other exception becomes ERROR
         * with null data. Every error path logs the message and shows a toast.
         */
        fun <T> fromResponse(apiResponse: Response<ServiceResponse<T>>): Resource<T> {

            try {
                if (apiResponse.isSuccessful) {
                    // A null body makes !! throw, and the catch turns that into an ERROR.
                    return when (apiResponse.body()!!.statusCode) {
                        "success" -> {
                            Resource(Status.SUCCESS, apiResponse.body()!!.data, null)
                        }
                        "error" -> {
                            // Unlike the other error paths, this one keeps the body's data
                            // together with the server's message.
                            val data = apiResponse.body()!!.data
                            val message = apiResponse.body()!!.message
                            infoError("ERROR --->>  $message")
                            toastInfo(message)
                            error(data, message)
                        }
                        else -> {
                            // For an unknown status code, the data is kept but the server message
                            // is replaced by a generic one.
                            val data = apiResponse.body()!!.data
                            val message = "Error Occurred!"
                            infoError("ERROR --->>  $message")
                            toastInfo(message)
                            error(data, message)
                        }
                    }
                } else {
                    // Non-2xx HTTP status; the body is never read here.
                    val message = "Error Occurred! Server Error!!!!!"
                    infoError("ERROR --->>  $message")
                    toastInfo(message)
                    return error(null, message)
                }
            } catch (e: Exception) {
                val message = "Error Occurred! Server Error!!!!!"
                infoError("ERROR --->>  $message")
                toastInfo(message)
                return error(null, message)
            }
        }
    }
}
