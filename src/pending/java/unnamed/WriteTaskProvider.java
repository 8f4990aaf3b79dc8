package unnamed;

public final class WriteTaskProvider implements htg {
  private final htl contextProvider;
  private final htl databaseProvider;
  private final htl timeRangeFilterProvider;

  public WriteTaskProvider(
      htl contextProvider,
      htl databaseProvider,
      htl timeRangeFilterProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.timeRangeFilterProvider = timeRangeFilterProvider;
  }

  @Override
  public MigrationEntityHandler b() {
    // Identical dependencies to the read and update providers; the trailing 5 is the only
    // difference.
    return new MigrationEntityHandler(
        ((HandlerMigrationContextFactory) contextProvider).b(),
        (Database) databaseProvider.b(),
        ((TimeRangeFilterFactory) timeRangeFilterProvider).b(),
        5);
  }
}
