/*
 * Supplies an executor that runs tasks one at a time on a single thread from
 * BackgroundThreadFactory. Both get and createExecutor build a new executor on each call rather
 * than sharing one.
 */
package app.assetpack.executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import playcore.InstanceProvider;
import playcore.PlayCoreChecks;

public final class BackgroundExecutorProvider implements InstanceProvider {
    @Override
    public final Object get() {
        return createExecutor();
    }

    public static Executor createExecutor() {
        ExecutorService service = Executors.newSingleThreadExecutor(BackgroundThreadFactory.FACTORY);
        PlayCoreChecks.checkNotNull(service);
        return service;
    }
}
