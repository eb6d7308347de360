package com.dalneren.gurdwarabanglasahib.apis;

import androidx.annotation.Keep;

import com.dalneren.gurdwarabanglasahib.models.AllData;
import com.dalneren.gurdwarabanglasahib.models.DalnerenNotification;
import com.dalneren.gurdwarabanglasahib.models.NewsAndEvents;
import com.dalneren.gurdwarabanglasahib.models.PostMobileInfoAndFcmToken;
import com.dalneren.gurdwarabanglasahib.models.Sangraand;

import java.util.List;

import l.m.d;

import p.a0;
import p.i0.a;
import p.i0.f;
import p.i0.o_2;

/**
 * Every call takes a continuation last and returns Object; the real result type is the
 * continuation's type argument. Paths are relative to the base URL built in RetrofitBuilder.
 */
@Keep
public interface ApiService {

    @f("GetNextSangrandDateAndroid")
    Object getSangraand(d<? super a0<ServiceResponse<Sangraand>>> continuation);

    @f("GetAppRowVersion")
    Object getDataVersion(d<? super a0<ServiceResponse<Integer>>> continuation);

    @o_2("SaveMobileAppToken")
    Object saveMobileInfoAndFcmToken(@a PostMobileInfoAndFcmToken model, d<? super a0<ServiceResponse>> continuation);

    @o_2("GetPushNotificationListByDeviceIdAndroid")
    Object getNotificationList(@a PostMobileInfoAndFcmToken model, d<? super a0<ServiceResponse<List<DalnerenNotification>>>> continuation);

    @f("GetAppData")
    Object getData(d<? super a0<ServiceResponse<AllData>>> continuation);

    @f("GetNewsEventList")
    Object getNewsAndEvents(d<? super a0<ServiceResponse<List<NewsAndEvents>>>> continuation);
}
