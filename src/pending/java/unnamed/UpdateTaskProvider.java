package unnamed;

public final class UpdateTaskProvider implements htg {
  private final htl contextProvider;
  private final htl databaseProvider;
  private final htl timeRangeFilterProvider;

  public UpdateTaskProvider(
      htl contextProvider,
      htl databaseProvider,
      htl timeRangeFilterProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.timeRangeFilterProvider = timeRangeFilterProvider;
  }

  @Override
  public MigrationEntityHandler b() {
    // Identical dependencies to the read and write providers; the trailing 6 is the only
    // difference.
    return new MigrationEntityHandler(
        ((HandlerMigrationContextFactory) contextProvider).b(),
        (Database) databaseProvider.b(),
        ((TimeRangeFilterFactory) timeRangeFilterProvider).b(),
        6);
  }
}
