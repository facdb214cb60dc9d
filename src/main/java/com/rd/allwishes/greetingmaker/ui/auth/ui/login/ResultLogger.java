/*
 * Shared stateless function that writes a received Boolean result to standard output.
 */
package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ResultLogger extends Lambda implements Function1 {
    public static final ResultLogger INSTANCE = new ResultLogger();

    ResultLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the value to Boolean; a value of another type throws here.
        invoke((Boolean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Boolean bool) {
        // Uses print, not println, so several results run together on one output line; null prints
        // as "null".
        System.out.print(Intrinsics.stringPlus("result is ", bool));
    }
}
