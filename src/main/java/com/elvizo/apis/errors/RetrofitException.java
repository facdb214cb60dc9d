/*
 * Wraps failures of Retrofit calls in one unchecked exception tagged with a Kind. The static
 * factories build it and delegate to a single Companion instance. Each factory picks the kind and
 * the cause. HTTP failures keep the URL, Response and Retrofit so the error body can be converted
 * later. Socket timeouts and unknown hosts are reported as INTERNET_NOT_AVAILABLE with a
 * NoInternetException cause. httpErrorWithObject converts the body into ServerError right after
 * construction, so getErrorData is filled only on that path.
 */
package com.elvizo.apis.errors;

import android.util.Log;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RetrofitException extends RuntimeException {

    /**
     * Single factory holder, created once in the static initializer; the static methods below
     * forward to it.
     */
    public static final Companion Companion;

    private final Retrofit _retrofit;

    private final String _message;

    private final Response<?> _response;

    private final Kind _kind;

    private final Throwable _exception;

    /**
     * Not final because deserializeServerError sets it after construction; it stays null on every
     * path except a successful conversion in httpErrorWithObject.
     */
    private ServerError _errorData;

    private final String _url;

    /**
     * Category of failure; the main constructor requires a kind, and only the mask constructor
     * falls back to UNEXPECTED.
     */
    public enum Kind {

        NETWORK,

        HTTP,

        HTTP_422_WITH_DATA,

        UNEXPECTED,

        /**
         * Chosen by socketTimeOutError and unknownHost, and exceptionWithKindAndMessage can also
         * produce it when passed this kind.
         */
        INTERNET_NOT_AVAILABLE;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker parameter only distinguishes this signature; its value is ignored.
         */
        public Companion( DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RetrofitException exceptionWithKindAndMessage(String message, Kind kind) {
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(kind, "kind");
            // Mask 38 is 32+4+2, so retrofit, response and url default to null. The message, the
            // kind and the NoInternetException cause built from the same message are kept.
            return new RetrofitException(message, null, null, kind, new NoInternetException(message), null, 38, null);
        }

        public final RetrofitException httpError(String url, Response<?> response, Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(response, "response");
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            StringBuilder sb = new StringBuilder();
            // The message is the code, a space, then the reason phrase; for example, 404 and Not
            // Found give "404 Not Found".
            sb.append(response.code());
            sb.append(" ");
            sb.append(response.message());
            return new RetrofitException(sb.toString(), url, response, Kind.HTTP, null, retrofit);
        }

        public final RetrofitException httpErrorWithObject(String url, Response<?> response, Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(response, "response");
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            StringBuilder sb = new StringBuilder();
            sb.append(response.code());
            sb.append(" ");
            sb.append(response.message());
            RetrofitException retrofitException = new RetrofitException(sb.toString(), url, response, Kind.HTTP_422_WITH_DATA, null, retrofit);
            // Must run after the constructor has stored response and retrofit, since conversion
            // reads both; a failed read leaves errorData null instead of throwing.
            retrofitException.deserializeServerError();
            return retrofitException;
        }

        public final RetrofitException networkError(IOException exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            // The IOException becomes the cause, and its message, which may be null, becomes this
            // exception's message.
            return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
        }

        public final RetrofitException socketTimeOutError(SocketTimeoutException socketTimeoutException) {
            Intrinsics.checkNotNullParameter(socketTimeoutException, "exception");
            String message = socketTimeoutException.getMessage();
            Kind kind = Kind.INTERNET_NOT_AVAILABLE;
            // The original timeout is not kept as the cause; only its message survives, and the
            // cause is a new NoInternetException with fixed text.
            return new RetrofitException(message, null, null, kind, new NoInternetException("Unable to complete request"), null);
        }

        public final RetrofitException unexpectedError(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
        }

        public final RetrofitException unknownHost(UnknownHostException unknownHostException) {
            Intrinsics.checkNotNullParameter(unknownHostException, "exception");
            String message = unknownHostException.getMessage();
            Kind kind = Kind.INTERNET_NOT_AVAILABLE;
            // Same shape as socketTimeOutError, so callers cannot tell a timeout from an unknown
            // host by kind or cause.
            return new RetrofitException(message, null, null, kind, new NoInternetException("Unable to complete request"), null);
        }
    }

    static {
        Companion = new Companion(null);
    }

    /**
     * Static entry points that delegate to the companion, for Kotlin callers.
     */
    public static RetrofitException httpError(String url, Response<?> response, Retrofit retrofit) {
        return Companion.httpError(url, response, retrofit);
    }

    public static RetrofitException httpErrorWithObject(String url, Response<?> response, Retrofit retrofit) {
        return Companion.httpErrorWithObject(url, response, retrofit);
    }

    public static RetrofitException networkError(IOException exception) {
        return Companion.networkError(exception);
    }

    public static RetrofitException socketTimeOutError(SocketTimeoutException exception) {
        return Companion.socketTimeOutError(exception);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return Companion.unexpectedError(exception);
    }

    public static RetrofitException unknownHost(UnknownHostException exception) {
        return Companion.unknownHost(exception);
    }

    public RetrofitException() {
        // Mask 63 sets all six bits, so every field is null except kind, which becomes UNEXPECTED.
        this(null, null, null, null, null, null, 63, null);
    }

    private final void deserializeServerError() {
        Response<?> response = this._response;
        // Skips conversion when there is no response or no error body.
        if (response != null && response.errorBody() != null) {
            try {
                this._errorData = getErrorBodyAs(ServerError.class);
            } catch (IOException e) {
                // Only IOException is caught here; other exceptions from the converter propagate
                // out of httpErrorWithObject.
                Log.d("TAG", "Retrofit servererror deserialization", e);
            }
        }
    }

    /**
     * Asks the stored Retrofit for a response body converter for the requested type and applies it
     * to the error body. It returns null when there is no response, no error body or no Retrofit,
     * or when the converter yields null.
     */
    public final <T> T getErrorBodyAs( Class<T> type) throws IOException {
        Intrinsics.checkNotNullParameter(type, "type");
        Response<?> response = this._response;
        if ((response != null ? response.errorBody() : null) != null) {
            Retrofit retrofit = this._retrofit;
            if (retrofit != null) {
                Converter converter = retrofit.responseBodyConverter(type, new Annotation[0]);
                Intrinsics.checkNotNullExpressionValue(converter, "_retrofit.responseBodyCo…ayOfNulls<Annotation>(0))");
                Object converted = converter.convert(this._response.errorBody());
                if (converted != null) {
                    return (T) converted;
                }
            }
        }
        return null;
    }

    public final ServerError getErrorData() {
        return this._errorData;
    }

    public final Kind getKind() {
        return this._kind;
    }

    public final Response<?> getResponse() {
        return this._response;
    }

    public final Retrofit getRetrofit() {
        return this._retrofit;
    }

    public final String getUrl() {
        return this._url;
    }

    // Bits of the mask mark the arguments that take their default value.
    public RetrofitException( String message,  String url,  Response response,  Kind kind,  Throwable exception,  Retrofit retrofit, int mask,  DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 is message, 2 url, 4 response, 8 kind, 16 exception and 32 retrofit. A set bit
        // replaces that argument with null, or with UNEXPECTED for kind.
        this((mask & 1) != 0 ? null : message,(mask & 2) != 0 ? null : url,(mask & 4) != 0 ? null : response,  (mask & 8) != 0 ? Kind.UNEXPECTED : kind,(mask & 16) != 0 ? null : exception,(mask & 32) != 0 ? null : retrofit);
    }

    public RetrofitException( String message,  String url, Response<?> response,  Kind kind,  Throwable exception,  Retrofit retrofit) {
        // The cause is set here, so getCause returns exception; message and every reference except
        // kind may be null.
        super(message, exception);
        Intrinsics.checkNotNullParameter(kind, "_kind");
        this._message = message;
        this._url = url;
        this._response = response;
        this._kind = kind;
        this._exception = exception;
        this._retrofit = retrofit;
    }
}
