/*
 * Creates a DeletionParameters on each get call, using the executor fetched from the wrapped
 * provider and null as the second argument.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Factory {
  private final Provider executorProvider;

  public ExecutorProvider(Provider provider) {
    executorProvider = provider;
  }

  @Override
  public final DeletionParameters get() {
    Executor executor = (Executor) executorProvider.get();
    return new DeletionParameters(executor, null);
  }
}
