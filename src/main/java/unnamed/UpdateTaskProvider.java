/*
 * Builds a new MigrationEntityHandler on each get() call from a task chain, an AsyncDatabase and a
 * time range filter, with 6 as the final argument.
 */
package unnamed;

public final class UpdateTaskProvider implements Factory {
  private final Provider contextProvider;
  private final Provider databaseProvider;
  private final Provider timeRangeFilterProvider;

  public UpdateTaskProvider(
      Provider contextProvider,
      Provider databaseProvider,
      Provider timeRangeFilterProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.timeRangeFilterProvider = timeRangeFilterProvider;
  }

  @Override
  public MigrationEntityHandler get() {
    // ReadTaskProvider and WriteTaskProvider pass the same dependencies. Only this trailing 6
    // differs from their 4 and 5.
    return new MigrationEntityHandler(
        ((TaskChainProvider) contextProvider).get(),
        (AsyncDatabase) databaseProvider.get(),
        ((TimeRangeFilterProvider) timeRangeFilterProvider).get(),
        6);
  }
}
