/*
 * Factory that builds a new Holder on every get, from the Dispatcher and Executor its two
 * providers return, in that constructor order.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskChainProvider implements Factory {
    private final Provider dispatcherProvider;
    private final Provider executorProvider;

    public TaskChainProvider(Provider provider, Provider provider2) {
        this.dispatcherProvider = provider;
        this.executorProvider = provider2;
    }

    @Override
    public final Holder get() {
        return new Holder((Dispatcher) this.dispatcherProvider.get(), (Executor) this.executorProvider.get());
    }
}
