/*
 * Assembles a MigrationEntityHandler on each get call, from three injected providers that are cast
 * to their concrete types.
 */
package unnamed;

public final class MigrationEntityHandlerProvider2 implements Factory {
  private final Provider serviceProvider;
  private final Provider handlerFactoryProvider;
  private final Provider timeRangeProvider;

  public MigrationEntityHandlerProvider2(Provider provider, Provider provider2, Provider provider3) {
    this.serviceProvider = provider;
    this.handlerFactoryProvider = provider2;
    this.timeRangeProvider = provider3;
  }

  @Override
  public final MigrationEntityHandler get() {
    // The first and third providers must really be a TaskChainProvider and a
    // TimeRangeFilterProvider, or these casts throw ClassCastException.
    Holder service = ((TaskChainProvider) this.serviceProvider).get();
    AsyncDatabase database = (AsyncDatabase) this.handlerFactoryProvider.get();
    DataTypeFilter dataTypeFilter = ((TimeRangeFilterProvider) this.timeRangeProvider).get();
    // Always builds the IntervalData handler, selector 0, and each call fetches fresh
    // dependencies.
    return new MigrationEntityHandler(service, database, dataTypeFilter, 0);
  }
}
