/*
 * Each call returns a new td labelled "internal.appMetadata" that wraps a new x3_2 made from the
 * source and packageName fixed at construction. Nothing is built until call runs.
 */
package app.measurement.bridge;

import com.google.android.gms.internal.measurement.td;
import com.google.android.gms.measurement.internal.d4_2;
import com.google.android.gms.measurement.internal.x3_2;

import java.util.concurrent.Callable;

public final class AppMetadataCallable implements Callable {
    public final String packageName;
    public final d4_2 source;

    public AppMetadataCallable(d4_2 source, String packageName) {
        this.source = source;
        this.packageName = packageName;
    }

    @Override
    public final Object call() {
        return new td("internal.appMetadata", new x3_2(this.source, this.packageName));
    }
}
