package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import androidx.lifecycle.Observer;

import j9.c_2;

import u9.l_2;

import support.collections.h_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a function so it can observe LiveData; each new value is passed to it unchanged.
 */
final class FunctionObserver implements Observer, h_2 {
    private final l_2 function;

    FunctionObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final c_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other instanceof Observer && other instanceof h_2) {
            result = Intrinsics.areEqual(this.a(), ((h_2) other).a());
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Uses the wrapped function, the same object equals compares, so hashCode stays consistent
     * with equals.
     */
    @Override
    public final int hashCode() {
        return this.a().hashCode();
    }
}
