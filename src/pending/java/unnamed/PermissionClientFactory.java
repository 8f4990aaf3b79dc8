package unnamed;

public final class PermissionClientFactory implements InstanceFactory {
  private final InstanceProvider healthClientFactoryProvider;

  public PermissionClientFactory(InstanceProvider provider) {
    healthClientFactoryProvider = provider;
  }

  @Override
	public final ReadExerciseRoutesViews create() {
    SqlDatabaseSession healthDataClient = ((HealthClientFactory) healthClientFactoryProvider).create();
    return new ReadExerciseRoutesViews(healthDataClient);
  }
}
