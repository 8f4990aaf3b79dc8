/*
 * Exposes the cleanup broadcast handler from a dependency component.
 */
package unnamed;

public interface CleanupReceiverComponent {
  CleanupRefreshReceiver cleanupReceiver();
}
