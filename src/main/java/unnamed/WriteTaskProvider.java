/*
 * Builds a new MigrationEntityHandler on each get() call from a task chain, an AsyncDatabase and a
 * time range filter, with 5 as the final argument.
 */
package unnamed;

public final class WriteTaskProvider implements Factory {
  private final Provider contextProvider;
  private final Provider databaseProvider;
  private final Provider timeRangeFilterProvider;

  public WriteTaskProvider(
      Provider contextProvider,
      Provider databaseProvider,
      Provider timeRangeFilterProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.timeRangeFilterProvider = timeRangeFilterProvider;
  }

  @Override
  public MigrationEntityHandler get() {
    // ReadTaskProvider and UpdateTaskProvider pass the same dependencies. Only this trailing 5
    // differs from their 4 and 6.
    return new MigrationEntityHandler(
        ((TaskChainProvider) contextProvider).get(),
        (AsyncDatabase) databaseProvider.get(),
        ((TimeRangeFilterProvider) timeRangeFilterProvider).get(),
        5);
  }
}
