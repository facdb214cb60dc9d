package app.error;

import androidx.lifecycle.w_2;

import functions.Function1;

import jvminternal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import stdlib.Function;

/**
 * Adapts a Function1 to w_2. Equality is decided by the wrapped functions alone, and hashCode is
 * the wrapped function's hash, so two wrappers of one function match.
 */
final class ObserverWrapper implements w_2, FunctionAdapter {
    private final Function1 function;

    ObserverWrapper(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function a() {
        return this.function;
    }

    @Override
    public final void b(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof w_2) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(a(), ((FunctionAdapter) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
