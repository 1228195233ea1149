/*
 * Wraps LiveApiService calls so that each request runs on the io scheduler and its answer arrives
 * on the main thread. One Retrofit service is created per APIRequest, converting JSON with Gson
 * and returning RxJava 1 Observables. Its base URL comes from the application through
 * Utils.getApp(); StreamLiveActivity calls Utils.init before it creates an APIRequest.
 */
package com.weldemex.taurus.net;

import com.blankj.utilcode.util.Utils;
import com.weldemex.taurus.R;
import com.weldemex.taurus.entity.CheckInInfo;
import com.weldemex.taurus.entity.LiveCounter;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's requests to its server, whose base URL is the api_base_url string. Each answer is
 * fetched on io and delivered on the main thread, so callers subscribe without schedulers.
 */
public class APIRequest {
    /**
     * Built when the APIRequest is created, so Utils must already be initialised by then.
     */
    private final LiveApiService mService = new Retrofit.Builder()
            .baseUrl(Utils.getApp().getString(R.string.api_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(LiveApiService.class);

    public Observable<CheckInInfo> startCheckInfo(int duration) {
        return onMainThread(mService.startCheckIn(duration));
    }

    public Observable<Integer> getCheckInfoStats() {
        return onMainThread(mService.getCheckInStats());
    }

    public Observable<Map<String, String>> stopCheckIn(int id, int onlineNum) {
        return onMainThread(mService.stopCheckIn(id, onlineNum));
    }

    public Observable<LiveCounter> getLiveCounter() {
        return onMainThread(mService.getLiveCounter());
    }

    /**
     * subscribeOn moves the network call to io, and observeOn delivers results and errors on the
     * main thread.
     */
    private static <T> Observable<T> onMainThread(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
