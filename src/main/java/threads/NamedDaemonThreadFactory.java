/*
 * Creates threads that all share one fixed name and one daemon setting.
 */
package threads;

import app.reflect.callable.Intrinsics;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {

    public final String threadName;
    public final boolean daemon;

    @Override
    public final Thread newThread(Runnable task) {
        // A null name throws here, on the first thread request, not when the factory is built.
        Intrinsics.checkNotNullParameter(threadName, "$name");
        Thread thread = new Thread(task, threadName);
        // Must be set before the thread starts; daemon threads do not keep the JVM alive.
        thread.setDaemon(daemon);
        return thread;
    }

    public NamedDaemonThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }
}
