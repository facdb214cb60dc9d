/*
 * Throwable with a required non-null message; RetrofitException uses it as the cause for
 * connectivity failures.
 */
package com.elvizo.apis.errors;

import kotlin.jvm.internal.Intrinsics;

public final class NoInternetException extends Throwable {
    public NoInternetException(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "s");
    }
}
