/*
 * Built with delay(...).maxRetries(n).build() and passed to retryWhen. apply maps each upstream
 * error either to a timer, whose emission triggers a resubscription, or to that same error, which
 * ends the stream.
 */
package com.elvizo.apis.repository

import com.elvizo.apis.errors.RetrofitException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The retryWhen policy of the API calls: a call that failed for want of a network is tried again
 * after the delay, up to maxRetries times; any other failure (a server's answer) goes straight on.
 */
class RxRetryHandler private constructor(
    private val delay: Long,
    private val unit: TimeUnit,
    private val maxRetries: Int
) : Function<Observable<Throwable>, ObservableSource<*>> {

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> {
        // The count is local to each apply call, so every subscription to retryWhen starts again
        // from zero.
        var retries = 0
        return errors.flatMap { error ->
            if (isNetworkFailure(error) && retries++ < maxRetries) Observable.timer(delay, unit)
            else Observable.error<Long>(error)
        }
    }

    private fun isNetworkFailure(error: Throwable): Boolean =
        error is IOException || (error is RetrofitException &&
                (error.kind == RetrofitException.Kind.NETWORK || error.kind == RetrofitException.Kind.INTERNET_NOT_AVAILABLE))

    class Builder internal constructor(private val delay: Long, private val unit: TimeUnit) {
        private var maxRetries = 0

        fun maxRetries(maxRetries: Int): Builder {
            this.maxRetries = maxRetries
            return this
        }

        fun build(): RxRetryHandler = RxRetryHandler(delay, unit, maxRetries)
    }

    companion object {
        /**
         * The Int delay is widened to Long for Observable.timer.
         */
        fun delay(delay: Int, unit: TimeUnit): Builder = Builder(delay.toLong(), unit)
    }
}
