package app.error;

import functions.Function0;

import kotlin.jvm.internal.Lambda;

import stdlib.Unit;

/**
 * Shared default callback; invoking it does nothing and returns Unit.a.
 */
final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    NoOpCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.a;
    }

    public final void doNothing() {
    }
}
