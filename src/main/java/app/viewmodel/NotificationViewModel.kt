/*
 * Loads this device's notification list for a screen to observe. Each call to getNotifications
 * runs a new liveData block on the IO dispatcher. The block emits loading and then one result: the
 * server's answer through Resource.fromResponse, or an error. Offline, it emits only the error,
 * without loading. Every error is also logged and shown as a toast.
 */
package app.viewmodel

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.dalneren.gurdwarabanglasahib.apis.Resource
import com.dalneren.gurdwarabanglasahib.apis.RetrofitBuilder
import com.dalneren.gurdwarabanglasahib.models.DalnerenNotification
import com.dalneren.gurdwarabanglasahib.models.PostMobileInfoAndFcmToken
import com.dalneren.gurdwarabanglasahib.util.PrefeUtil.INSTANCE as PrefeUtil
import com.dalneren.gurdwarabanglasahib.util.infoError
import com.dalneren.gurdwarabanglasahib.util.isConnectedToNetwork
import com.dalneren.gurdwarabanglasahib.util.toastInfo
import kotlinx.coroutines.Dispatchers

@Keep
class NotificationViewModel : ViewModel() {

    /**
     * Each call returns a new LiveData that asks for the notifications of the stored push token;
     * Gson reads the list as an ArrayList.
     */
    fun getNotifications(context: Context): LiveData<Resource<ArrayList<DalnerenNotification?>?>> = liveData(Dispatchers.IO) {
        // Returning after this emit ends the block, so no request is made while offline.
        if (!isConnectedToNetwork(context)) {
            val errorMsg = "There is problem with network/internet connectivity".also {
                infoError("ERROR --->>  $it")
                toastInfo(it)
            }
            return@liveData emit(Resource.error(null, errorMsg))
        }
        emit(Resource.loading(null))
        try {
            val fcmToken = PrefeUtil.getValueString("fcmToken")
            // The stored token fills both DeviceId and FcmToken.
            val post = PostMobileInfoAndFcmToken(fcmToken, "Android", fcmToken)
            emit(Resource.fromResponse(RetrofitBuilder.apiService.getNotificationList(post)) as Resource<ArrayList<DalnerenNotification?>?>)
        } catch (ex: Exception) {
            // A null message falls back to a fixed text.
            val errorMsg = (ex.message ?: "Error Occurred!").also {
                infoError("ERROR --->>  $it")
                toastInfo(it)
            }
            emit(Resource.error(null, errorMsg))
        }
    }

}
