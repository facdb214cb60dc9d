/*
 * Adapts a one-argument Kotlin function to a LiveData Observer, so SelectionFragment can subscribe
 * with a lambda object.
 */
package com.rd.allwishes.greetingmaker.ui.selection;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    /**
     * Rejects a null function with a NullPointerException.
     */
    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override  // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // The function's return value is discarded.
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality follows the wrapped function: two wrappers around the same function are equal
        // and share a hash code. An Observer that is not also a FunctionAdapter is never equal.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
