package unnamed;

import java.util.concurrent.Executor;

/**
 * Creates a new PriorityReader on each get() call, taking one instance from each of six providers
 * and passing them in constructor order.
 */
public final class PriorityReaderProvider implements Factory {
    private final Provider futuresSupplier;
    private final Provider storeSupplier;
    private final Provider resolverSupplier;
    private final Provider configSupplier;
    private final Provider executorSupplier;
    private final Provider tokenSupplier;

    public PriorityReaderProvider(Provider futuresSupplier, Provider storeSupplier, Provider resolverSupplier, Provider configSupplier, Provider executorSupplier, Provider tokenSupplier) {
        this.futuresSupplier = futuresSupplier;
        this.storeSupplier = storeSupplier;
        this.resolverSupplier = resolverSupplier;
        this.configSupplier = configSupplier;
        this.executorSupplier = executorSupplier;
        this.tokenSupplier = tokenSupplier;
    }

    @Override
    public final PriorityReader get() {
        // Four of the providers are cast to concrete provider classes, so supplying another
        // Provider type fails with ClassCastException when get() is called.
        return new PriorityReader(((FuturesProvider) this.futuresSupplier).get(), ((PermissionConfigProvider) this.storeSupplier).get(), ((HealthDataMigratorProvider) this.resolverSupplier).get(), (EventLogger) this.configSupplier.get(), (Executor) this.executorSupplier.get(), ((PermissionManagerFactory) this.tokenSupplier).get());
    }
}
