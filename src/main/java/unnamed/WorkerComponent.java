package unnamed;

/**
 * The component of one background-work run: hands out the worker that does the work, created
 * with the application's collaborators.
 */
public final class WorkerComponent {
    public final AppComponentImpl appComponent;
    /** Gives the worker instance (a {@link WorkerFactory}) for this run. */
    public final Provider workerFactoryProvider;

    public WorkerComponent(AppComponentImpl appComponent, Provider workerFactoryProvider) {
        this.appComponent = appComponent;
        this.workerFactoryProvider = workerFactoryProvider;
    }
}
