/*
 * Adapts a Kotlin lambda that takes nothing and returns Boolean to AppBarConfiguration's Java
 * listener interface, so Kotlin callers can pass a plain lambda.
 */
package resources;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * Asks the wrapped function whether an Up event that the nav graph did not take is handled.
 */
public final class FallbackNavigateUpListener implements AppBarConfiguration.OnNavigateUpListener {
    private final Function0<Boolean> function;

    public FallbackNavigateUpListener(Function0<Boolean> function) {
        this.function = function;
    }

    @Override
    public boolean onNavigateUp() {
        // The Boolean the lambda returns is unboxed into the primitive result.
        return function.invoke();
    }
}
