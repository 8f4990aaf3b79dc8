package unnamed;

/**
 * Builds a new RationaleViewHolder on every call from freshly resolved providers.
 */
public final class ChangeSetProvider implements htg {
  private final htl tokenProvider;
  private final htl processorProvider;
  private final htl sessionProvider;
  private final htl clientProvider;

  public ChangeSetProvider(
      htl tokenProvider,
      htl processorProvider,
      htl sessionProvider,
      htl clientProvider) {
    this.tokenProvider = tokenProvider;
    this.processorProvider = processorProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public final RationaleViewHolder b() {
    // tokenProvider and processorProvider must be those concrete classes, or these casts throw
    // ClassCastException.
    HealthDataAccessManager token = ((HealthDataAccessManagerProvider) tokenProvider).b();
    PermissionComponent processor = ((ChangeProcessorProvider) processorProvider).b();
    SessionHandle session = (SessionHandle) sessionProvider.b();
    DataNotificationManager client = (DataNotificationManager) clientProvider.b();
    return new RationaleViewHolder(token, processor, client);
  }
}
