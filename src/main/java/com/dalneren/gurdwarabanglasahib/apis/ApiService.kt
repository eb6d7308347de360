/*
 * Retrofit service for the app's server. Each call returns the raw Response holding a
 * ServiceResponse, so callers see the HTTP status as well as the body. The two POST calls send the
 * same device body: one saves the push token, and the other asks for that device's notifications.
 */
package com.dalneren.gurdwarabanglasahib.apis

import androidx.annotation.Keep

import com.dalneren.gurdwarabanglasahib.models.AllData
import com.dalneren.gurdwarabanglasahib.models.DalnerenNotification
import com.dalneren.gurdwarabanglasahib.models.NewsAndEvents
import com.dalneren.gurdwarabanglasahib.models.PostMobileInfoAndFcmToken
import com.dalneren.gurdwarabanglasahib.models.Sangraand

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Every call is a suspend function. Paths are relative to the base URL built in RetrofitBuilder.
 */
@Keep
interface ApiService {

    @GET("GetNextSangrandDateAndroid")
    suspend fun getSangraand(): Response<ServiceResponse<Sangraand>>

    @GET("GetAppRowVersion")
    suspend fun getDataVersion(): Response<ServiceResponse<Int>>

    @POST("SaveMobileAppToken")
    suspend fun saveMobileInfoAndFcmToken(@Body post: PostMobileInfoAndFcmToken): Response<ServiceResponse<Any>>

    /**
     * Declared as List; NotificationViewModel casts the result to an ArrayList form.
     */
    @POST("GetPushNotificationListByDeviceIdAndroid")
    suspend fun getNotificationList(@Body model: PostMobileInfoAndFcmToken): Response<ServiceResponse<List<DalnerenNotification>>>

    @GET("GetAppData")
    suspend fun getData(): Response<ServiceResponse<AllData>>

    @GET("GetNewsEventList")
    suspend fun getNewsAndEvents(): Response<ServiceResponse<List<NewsAndEvents>>>
}
