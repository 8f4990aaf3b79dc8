package unnamed;

import java.util.concurrent.ExecutorService;

/** What the example store service works with: the app's database, the background pool and the tracer. */
public final class ServiceDependencies {
    public final AsyncDatabase database;
    public final ExecutorService executor;
    public final ClickListener2 tracer;

    public ServiceDependencies(AsyncDatabase database, ExecutorService executor, ClickListener2 tracer) {
        this.database = database;
        this.executor = executor;
        this.tracer = tracer;
    }

    /** The collaborators the application's component installed in the service registry. */
    public static ServiceDependencies create() {
        return ServiceRegistry.getInstance().exampleStoreDependencies();
    }
}
