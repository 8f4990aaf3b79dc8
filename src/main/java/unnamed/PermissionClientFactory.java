/*
 * Wraps a new SqlDatabaseSession in a ReadExerciseRoutesViews. get() casts the provider itself,
 * not what it returns, so the provider must be a HealthClientFactory or get() throws
 * ClassCastException.
 */
package unnamed;

public final class PermissionClientFactory implements Factory {
  private final Provider healthClientFactoryProvider;

  public PermissionClientFactory(Provider provider) {
    healthClientFactoryProvider = provider;
  }

  @Override
	public final ReadExerciseRoutesViews get() {
    SqlDatabaseSession healthDataClient = ((HealthClientFactory) healthClientFactoryProvider).get();
    return new ReadExerciseRoutesViews(healthDataClient);
  }
}
