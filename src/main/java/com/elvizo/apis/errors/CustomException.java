package com.elvizo.apis.errors;

import support.collections.j_2;

/**
 * Extends Throwable rather than Exception, so a catch (Exception) block never catches it.
 */
public final class CustomException extends Throwable {
    public CustomException(String str) {
        super(str);
        j_2.f(str, "s");
    }
}
