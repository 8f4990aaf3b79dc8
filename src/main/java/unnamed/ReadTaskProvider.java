/*
 * Builds a new MigrationEntityHandler on each get() call from a task chain, an AsyncDatabase and a
 * time range filter, with 4 as the final argument.
 */
package unnamed;

public final class ReadTaskProvider implements Factory {
  private final Provider contextProvider;
  private final Provider databaseProvider;
  private final Provider timeRangeFilterProvider;

  public ReadTaskProvider(
      Provider contextProvider,
      Provider databaseProvider,
      Provider timeRangeFilterProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.timeRangeFilterProvider = timeRangeFilterProvider;
  }

  @Override
  public MigrationEntityHandler get() {
    // UpdateTaskProvider and WriteTaskProvider pass the same dependencies. Only this trailing 4
    // differs from their 6 and 5.
    return new MigrationEntityHandler(
        ((TaskChainProvider) contextProvider).get(),
        (AsyncDatabase) databaseProvider.get(),
        ((TimeRangeFilterProvider) timeRangeFilterProvider).get(),
        4);
  }
}
