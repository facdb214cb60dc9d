package com.elvizo.apis.services;

import android.util.Log;

import com.elvizo.apis.repository.RxErrorHandlingCallAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fb.g_2;

import gb.a_2;

import java.util.concurrent.TimeUnit;

import ka.d0_2;
import ka.e0_2;
import ka.f0_2;
import ka.b0_2;
import ka.y_2;
import ka.z_2;

import retrofit2.Retrofit;

/**
 * Builds the single shared Retrofit instance used by every service interface.
 */
public final class ServiceGenerator {

    public static final Companion Companion = new Companion();
    private static Retrofit retrofit;

    private static GsonBuilder gsonBuilder;
    private static Gson gson;

    private static final String BASE_URL;
    private final String BASE_IMAGE;

    private static final Retrofit.Builder builder;
    private static final b0_2.a_2 httpClient;


    public final static class Companion {
        private Companion() {
        }

        public final Gson getGson() {
            return gson;
        }

        /**
         * The converter was given the gson present at class load, so a later setGson does not
         * change how responses are parsed.
         */
        public final void setGson(Gson newGson) {
            gson = newGson;
        }

        public final GsonBuilder getGsonBuilder() {
            return gsonBuilder;
        }

        public final void setGsonBuilder(GsonBuilder gson2) {
            gsonBuilder = gson2;
        }

        public final <S> S createService(Class<S> serviceClass) {
            // Built once on the first call and then reused; every later call only creates a proxy
            // on the same instance.
            if (retrofit == null) {

                ya.a_2 httpLoggingInterceptor = new ya.a_2(null, 1, null);
                httpLoggingInterceptor.b(ya.a_2.a_3.BODY);
                httpClient.a(httpLoggingInterceptor);
                // Logs the subtype of each request body's content type
                httpClient.a(new y_2() {
                    @Override
                    public f0_2 intercept(y_2.a_2 chain) {
                         String subtype=null;
                        d0_2 original=chain.f();
                        e0_2 body=original.a();
                        // A request without a body, or whose body has no type, leaves subtype null
                        // and logs "null".
                        if(body!=null){
                            z_2 type=body.b();
                             if(type!=null)
                              subtype=type.g();
                        }

                        Log.d("ContentValues"," SubType is "+subtype);

                        // The request is passed on unchanged; this interceptor only logs.
                        return chain.a(original);
                    }
                });
                // 300 seconds is five minutes.
                retrofit = builder.client(httpClient.I(300, TimeUnit.SECONDS).b()).build();

            }
            return retrofit.create(serviceClass);
        }
    }

    static {
        // gson must exist before the Retrofit builder below, which is handed gson when it is
        // created.
        gsonBuilder = new GsonBuilder();

        Gson created = gsonBuilder.create();
        gson = created;
        BASE_URL = "https://service.example/api/";

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(a_2.f(gson)).addCallAdapterFactory(g_2.a()).addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.Companion.create());

        builder = retrofitBuilder;
        httpClient = new b0_2.a_2();
    }

    public ServiceGenerator() {
        // Same value as BASE_URL, but this one can only be read through an instance.
        BASE_IMAGE = "https://service.example/api/";
    }
    /**
     * Static entry point that delegates to the companion.
     */
    public final static <S> S createService(Class<S> cls) {
        return Companion.createService(cls);
    }

    public final String getBASE_IMAGE() {
        return BASE_IMAGE;
    }
}
