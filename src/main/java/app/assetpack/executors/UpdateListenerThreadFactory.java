/*
 * Gives every thread it creates the name "UpdateListenerExecutor". The private constructor leaves
 * FACTORY as the only instance.
 */
package app.assetpack.executors;

import java.util.concurrent.ThreadFactory;

final class UpdateListenerThreadFactory implements ThreadFactory {
    static final ThreadFactory FACTORY = new UpdateListenerThreadFactory();

    private UpdateListenerThreadFactory() {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "UpdateListenerExecutor");
    }
}
