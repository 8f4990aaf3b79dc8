package unnamed;

import java.util.concurrent.Executor;

public final class HealthClientFactory implements InstanceFactory {
  private final InstanceProvider dispatcherProvider;
  private final InstanceProvider executorProvider;

  public HealthClientFactory(InstanceProvider provider, InstanceProvider provider2) {
    dispatcherProvider = provider;
    executorProvider = provider2;
  }

  @Override
	public final SqlDatabaseSession create() {
    Dispatcher context = (Dispatcher) dispatcherProvider.get();
    Executor executor = (Executor) executorProvider.get();
    return new SqlDatabaseSession(context, executor);
  }
}
