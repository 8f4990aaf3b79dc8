/*
 * Holds two process-wide executors for the in-app job service, created once in the static
 * initializer with different thread name formats so the threads of the two pools can be told
 * apart.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class InAppJobExecutors {
    public static final ExecutorService implExecutor;
    public static final ExecutorService executor;

    static {
        var implBase = ExecutorFactories.DEFAULT;
        var implFactory = new Event2();
        implFactory.setNameFormat("brella-inappjobsvcimpl-%d");
        implExecutor = ExecutorFactory.newExecutor(Event2.build(implFactory));

        var base = ExecutorFactories.DEFAULT;
        var factory = new Event2();
        factory.setNameFormat("brella-inappjobsvc-%d");
        executor = ExecutorFactory.newExecutor(Event2.build(factory));
    }
}
