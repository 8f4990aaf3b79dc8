/*
 * Builds a new DatabaseOptions on each get() from the provided database and the flag provider's
 * current enabled state; the flag provider must be a FlagQueryProvider or the cast fails.
 */
package unnamed;

public final class ConsentStateProvider implements Factory {
  private final Provider dataProvider;

  private final Provider flagProvider;

  public ConsentStateProvider(Provider dataProvider, Provider flagProvider) {
    this.dataProvider = dataProvider;
    this.flagProvider = flagProvider;
  }

  @Override
  public final DatabaseOptions get() {
    AsyncDatabase database = (AsyncDatabase) dataProvider.get();
    boolean flagEnabled = ((FlagQueryProvider) flagProvider).isEnabled();
    return new DatabaseOptions(database, flagEnabled);
  }
}
