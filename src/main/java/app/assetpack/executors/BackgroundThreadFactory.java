/*
 * Gives every thread it creates the name "AssetPackBackgroundExecutor". The private constructor
 * leaves FACTORY as the only instance.
 */
package app.assetpack.executors;

import java.util.concurrent.ThreadFactory;

final class BackgroundThreadFactory implements ThreadFactory {
    static final ThreadFactory FACTORY = new BackgroundThreadFactory();

    private BackgroundThreadFactory() {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AssetPackBackgroundExecutor");
    }
}
