/*
 * Creates a new PackageQueryHelper on each get() from the database and executor service supplied
 * by its two providers; the executor provider must yield an ExecutorService or the cast fails.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ExecutorWrapperProvider implements Factory {
  private final Provider dataProvider;

  private final Provider executorProvider;

  public ExecutorWrapperProvider(
      Provider dataProvider, Provider executorProvider) {
    this.dataProvider = dataProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final PackageQueryHelper get() {
    AsyncDatabase database = (AsyncDatabase) dataProvider.get();
    ExecutorService executor = (ExecutorService) executorProvider.get();
    return new PackageQueryHelper(database, executor);
  }
}
