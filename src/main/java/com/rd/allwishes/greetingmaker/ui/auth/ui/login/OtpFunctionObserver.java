/*
 * Wraps a Kotlin one-argument function as a LiveData Observer for OtpFragment. Each change goes to
 * that function. Equality and hashing are based on the wrapped function, so LiveData treats two
 * wrappers of the same function as one observer.
 */
package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class OtpFunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    OtpFunctionObserver(Function1 function1) {
        // Fails at construction on a null function instead of on the first change.
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any Observer that is also a FunctionAdapter with an equal delegate, whatever
        // its class.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        // Built from the delegate's hash so it agrees with equals.
        return getFunctionDelegate().hashCode();
    }
}
