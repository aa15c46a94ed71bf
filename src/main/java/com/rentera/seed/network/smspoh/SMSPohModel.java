/*
 * Builds a Retrofit client on the seed server's address and posts each message as JSON to its
 * smspoh/send path. initSMSApiService must run first: until then smsApi is null and
 * sendSMSToProducer throws a NullPointerException.
 */
package com.rentera.seed.network.smspoh;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.rentera.seed.network.ServerSetting;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Sends text messages through the SMSPoh gateway, which sits at the server address.
 */
public class SMSPohModel {

    private SMSPohApi smsApi;

    public SMSPohModel initSMSApiService() {
        // The address is read once here, so a later change to seed.server.url takes effect only
        // after another init call.
        smsApi = new Retrofit.Builder()
                .baseUrl(ServerSetting.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SMSPohApi.class);
        return this;
    }

    public Completable sendSMSToProducer(String phone, String text) {
        // Gson writes this map as the request body {"to": phone, "message": text}.
        Map<String, String> message = new HashMap<>();
        message.put("to", phone);
        message.put("message", text);
        // Retrofit sends the request only when the Completable is subscribed; the call runs on an
        // IO thread and completion or error arrives on the main thread.
        return smsApi.send(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    interface SMSPohApi {
        @POST("smspoh/send")
        Completable send(@Body Map<String, String> message);
    }
}
