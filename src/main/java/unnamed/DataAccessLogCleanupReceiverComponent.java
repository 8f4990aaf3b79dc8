package unnamed;

/** Provides a {@link DataAccessLogCleanupRefreshReceiver}. */
public interface DataAccessLogCleanupReceiverComponent {

  /** Returns a {@link DataAccessLogCleanupRefreshReceiver}. */
  DataAccessLogCleanupRefreshReceiver dataAccessLogCleanupReceiver();
}
