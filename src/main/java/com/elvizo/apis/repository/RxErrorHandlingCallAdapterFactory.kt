/*
 * Wraps Retrofit's RxJava 2 call adapters so that any error a returned Observable emits is
 * replaced by a RetrofitException, picked by the error's type. get fetches the standard adapter
 * for each return type and wraps it, and adapt attaches the error mapping to each call's
 * Observable.
 */
package com.elvizo.apis.repository

import com.elvizo.apis.errors.RetrofitException
import io.reactivex.Observable
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.CallAdapter
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import io.reactivex.schedulers.Schedulers

class RxErrorHandlingCallAdapterFactory : CallAdapter.Factory() {

    // Underlying RxJava adapter factory whose adapters get wrapped with error mapping
    private val _original by lazy {
        // Created on the first get call and shared by every wrapper after that. Observables from
        // its adapters subscribe on the io scheduler.
        RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
    }

    companion object {
        fun create(): CallAdapter.Factory = RxErrorHandlingCallAdapterFactory()
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *> {
        val callAdapter = _original.get(returnType, annotations, retrofit) as CallAdapter<Any, *>
        return RxCallAdapterWrapper(retrofit, callAdapter)
    }

    private class RxCallAdapterWrapper<R>(
        val _retrofit: Retrofit,
        val _wrappedCallAdapter: CallAdapter<R, *>
    ) : CallAdapter<R, Observable<R>> {

        /**
         * Delegated so that Retrofit converts the body to the same type the inner adapter expects.
         */
        override fun responseType(): Type {
            return _wrappedCallAdapter.responseType()
        }

        override fun adapt(call: Call<R>): Observable<R> {
            return (_wrappedCallAdapter.adapt(call) as Observable<R>).onErrorResumeNext { throwable: Throwable ->
                Observable.error(asRetrofitException(throwable))
            }
        }

        /**
         * Order matters here. UnknownHostException and SocketTimeoutException are subclasses of
         * IOException, so testing IOException first would send them to networkError.
         */
        private fun asRetrofitException(e: Throwable): RetrofitException {
            if (e is UnknownHostException) return RetrofitException.unknownHost(e)
            if (e is SocketTimeoutException) return RetrofitException.socketTimeOutError(e)
            if (e is IOException) return RetrofitException.networkError(e)

            // A 422 that has a response goes to httpErrorWithObject, and any other code with a
            // response goes to httpError. A null response falls through to unexpectedError.
            if (e is HttpException) {
                val response = e.response()
                if (e.code() == 422 && response != null) {
                    return RetrofitException.httpErrorWithObject(
                        response.raw().request.url.toString(),
                        response,
                        _retrofit
                    )
                } else if (response != null) {
                    return RetrofitException.httpError(
                        response.raw().request.url.toString(),
                        response,
                        _retrofit
                    )
                }
            }

            return RetrofitException.unexpectedError(e)
        }
    }
}
