/*
 * Builds a new SqlDatabaseSession on every get(), taking a Dispatcher and an Executor from its two
 * providers. A provider that returns another type fails with ClassCastException.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class HealthClientFactory implements Factory {
  private final Provider dispatcherProvider;
  private final Provider executorProvider;

  public HealthClientFactory(Provider provider, Provider provider2) {
    dispatcherProvider = provider;
    executorProvider = provider2;
  }

  @Override
	public final SqlDatabaseSession get() {
    Dispatcher context = (Dispatcher) dispatcherProvider.get();
    Executor executor = (Executor) executorProvider.get();
    return new SqlDatabaseSession(context, executor);
  }
}
