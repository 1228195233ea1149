/*
 * Retrofit endpoint declarations. Paths are relative to APIRequest's base URL, each @Query
 * argument is appended to the URL as a query parameter, and answers arrive as RxJava 1 Observables
 * through the call adapter APIRequest installs.
 */
package com.weldemex.taurus.net;

import com.weldemex.taurus.entity.CheckInInfo;
import com.weldemex.taurus.entity.LiveCounter;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The live room's HTTP endpoints.
 */
public interface LiveApiService {

    @POST("check-in/start")
    Observable<CheckInInfo> startCheckIn(@Query("duration") int duration);

    @GET("check-in/stats")
    Observable<Integer> getCheckInStats();

    @POST("check-in/stop")
    Observable<Map<String, String>> stopCheckIn(@Query("id") int id, @Query("onlineNum") int onlineNum);

    @GET("room/counter")
    Observable<LiveCounter> getLiveCounter();
}
