package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import androidx.lifecycle.w_2;

import j9.c_2;

import u9.l_2;

import support.collections.h_2;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements w_2, h_2 {

    /**
     * Wraps a one-argument function so that it can be registered as an observer.
     */
    private final l_2 function;

    FunctionObserver(l_2 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override // v9.h_2
    public final c_2 a() {
        return this.function;
    }

    @Override // androidx.lifecycle.w_2
    public final void b(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof w_2) && (other instanceof h_2) && Intrinsics.areEqual(a(), ((h_2) other).a());
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
