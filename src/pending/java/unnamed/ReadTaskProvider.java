package unnamed;

public final class ReadTaskProvider implements htg {
  private final htl contextProvider;
  private final htl databaseProvider;
  private final htl timeRangeFilterProvider;

  public ReadTaskProvider(
      htl contextProvider,
      htl databaseProvider,
      htl timeRangeFilterProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.timeRangeFilterProvider = timeRangeFilterProvider;
  }

  @Override
  public MigrationEntityHandler b() {
    // The read, write and update providers pass the same dependencies; only the trailing 4, 5 or 6
    // differs.
    return new MigrationEntityHandler(
        ((HandlerMigrationContextFactory) contextProvider).b(),
        (Database) databaseProvider.b(),
        ((TimeRangeFilterFactory) timeRangeFilterProvider).b(),
        4);
  }
}
