/*
 * Factory that builds a new FragmentPeer on every get call from the dispatcher and executor its
 * two providers return at that moment, with null as the third argument.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class FragmentPeerProvider implements Factory {
  private final Provider dispatcherProvider;

  private final Provider executorProvider;

  public FragmentPeerProvider(final Provider dispatcherProvider, final Provider executorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final FragmentPeer get() {
    // Both provider results are cast, so a provider that yields another type fails here with
    // ClassCastException.
    Dispatcher dispatcher = (Dispatcher) dispatcherProvider.get();
    Executor executor = (Executor) executorProvider.get();
    return new FragmentPeer(
        dispatcher,
        executor,
        null);
  }
}
