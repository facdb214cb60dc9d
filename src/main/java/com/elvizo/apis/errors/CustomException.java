/*
 * Throwable carrying only a message, which Kotlin's null check requires to be non-null.
 */
package com.elvizo.apis.errors;

import kotlin.jvm.internal.Intrinsics;

public final class CustomException extends Throwable {
    public CustomException(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "s");
    }
}
