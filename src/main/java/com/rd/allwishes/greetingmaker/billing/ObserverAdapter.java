/*
 * Lets a Kotlin one-argument function act as a LiveData Observer. Each value that onChanged
 * receives is passed to the wrapped function. Equality and hashing follow the wrapped function, so
 * two adapters around the same function count as one observer.
 */
package com.rd.allwishes.greetingmaker.billing;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    ObserverAdapter(Function1 function) {
        this.function = function;
    }


    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Any other object that is both an Observer and a FunctionAdapter is equal when its
        // delegate equals this one's, even if it is a different adapter class.
        if (!(other instanceof Observer && other instanceof FunctionAdapter)) {
            return false;
        } else {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

}
