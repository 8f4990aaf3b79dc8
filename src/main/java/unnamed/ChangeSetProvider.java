/*
 * Builds a RationaleViewHolder on each get() call by asking four providers in turn. The token and
 * processor providers are cast to their concrete provider classes so that their typed get()
 * methods run, and each call builds a fresh PermissionComponent.
 */
package unnamed;

public final class ChangeSetProvider implements Factory {
  private final Provider tokenProvider;
  private final Provider processorProvider;
  private final Provider sessionProvider;
  private final Provider clientProvider;

  public ChangeSetProvider(
      Provider tokenProvider,
      Provider processorProvider,
      Provider sessionProvider,
      Provider clientProvider) {
    this.tokenProvider = tokenProvider;
    this.processorProvider = processorProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public final RationaleViewHolder get() {
    // Passing any other Provider implementation for these two arguments throws ClassCastException
    // here.
    HealthDataAccessManager token = ((HealthDataAccessManagerProvider) tokenProvider).get();
    PermissionComponent processor = ((ChangeProcessorProvider) processorProvider).get();
    SessionHandle session = (SessionHandle) sessionProvider.get();
    DataNotificationManager client = (DataNotificationManager) clientProvider.get();
    return new RationaleViewHolder(token, processor, client);
  }
}
