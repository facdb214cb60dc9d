/*
 * Builds Retrofit service implementations that all share one lazily created Retrofit instance. A
 * static initializer makes a default Gson, reads the base URL from a system property with a
 * fallback, and prepares a Retrofit builder with a Gson converter and two RxJava call adapters.
 * The first createService call adds two interceptors to the shared OkHttp builder, sets a
 * 300-second read timeout and builds the client and Retrofit. Later calls reuse that instance, and
 * the static createService and the Companion both go through the same code.
 */
package com.elvizo.apis.services;

import android.util.Log;

import com.elvizo.apis.repository.RxErrorHandlingCallAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class ServiceGenerator {

    /**
     * Singleton holder whose accessors read and write the outer class's static fields rather than
     * fields of its own.
     */
    public static final Companion Companion = new Companion();
    /**
     * Null until the first createService call; once set it is never rebuilt, so later changes to
     * builder or httpClient have no effect.
     */
    private static Retrofit retrofit;

    private static GsonBuilder gsonBuilder;
    private static Gson gson;

    private static final String BASE_URL;
    private final String BASE_IMAGE;

    private static final Retrofit.Builder builder;
    private static final OkHttpClient.Builder httpClient;


    public final static class Companion {
        private Companion() {
        }

        public final Gson getGson() {
            return gson;
        }

        public final void setGson(Gson newGson) {
            gson = newGson;
        }

        public final GsonBuilder getGsonBuilder() {
            return gsonBuilder;
        }

        public final void setGsonBuilder(GsonBuilder newGsonBuilder) {
            gsonBuilder = newGsonBuilder;
        }

        public final <S> S createService(Class<S> serviceClass) {
            // Only the first call reaches this block, so the interceptors below are added to
            // httpClient exactly once on that path.
            if (retrofit == null) {

                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                // Request lines and status codes only: bodies carry passwords and tokens.
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                httpClient.addInterceptor(httpLoggingInterceptor);
                // Logs the subtype of each request body's content type
                httpClient.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                         // Stays null when the request has no body or the body has no content
                         // type, so the log then reads " SubType is null".
                         String subtype=null;
                        Request original=chain.request();
                        RequestBody body=original.body();
                        if(body!=null){
                            MediaType type=body.contentType();
                             if(type!=null)
                              subtype=type.subtype();
                        }

                        Log.d("ContentValues"," SubType is "+subtype);

                        // The request is passed on unchanged; this interceptor only logs.
                        return chain.proceed(original);
                    }
                });
                // Both interceptors were registered before build, so the client carries them, and
                // OkHttp runs application interceptors in the order added: logging first, then the
                // subtype log.
                retrofit = builder.client(httpClient.readTimeout(300, TimeUnit.SECONDS).build()).build();

            }
            // Each call asks the shared Retrofit for a new implementation of serviceClass.
            return retrofit.create(serviceClass);
        }
    }

    static {
        gsonBuilder = new GsonBuilder();

        // Default-configured Gson; calling setGson or setGsonBuilder later does not change the
        // converter, which captures this instance when the builder is made.
        gson = gsonBuilder.create();
        // The property wins when set; Retrofit rejects a base URL that does not end in "/".
        BASE_URL = System.getProperty("wishes.api.url", "https://service.example/api/");

        // Retrofit tries call adapter factories in the order added, so the error-handling factory
        // gets the first chance to adapt each return type.
        builder = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.Companion.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        httpClient = new OkHttpClient.Builder();
    }

    public ServiceGenerator() {
        // Each instance copies the static base URL into its own image base field.
        BASE_IMAGE = BASE_URL;
    }
    public final static <S> S createService(Class<S> cls) {
        // Delegates to the Companion so both entry points share the single Retrofit instance.
        return Companion.createService(cls);
    }

    public final String getBASE_IMAGE() {
        return BASE_IMAGE;
    }
}
