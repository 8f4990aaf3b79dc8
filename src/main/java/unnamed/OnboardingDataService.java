/*
 * Loads onboarding data asynchronously. loadOnboardingData asks the FragmentPeer's dispatcher for
 * its data future and maps the result with a MigrationResultMapper on the peer's own executor. It
 * then registers that mapped future with the CardBinder under a fixed id and hands the same future
 * back. load is only an alias for it, and the scheduler is stored under two field names.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class OnboardingDataService {
  public static final ClientTag ONBOARDING_KEY = new ClientTag("ONBOARDING_KEY");
  public static final ClassLookup LOGGER =
      ClassLookup.forName("com/google/android/apps/healthdata/onboarding/ui/dataservice/OnboardingDataService");

  public final FragmentPeer dataSource;
  public final EventLogger lifecycleSource;
  public final CardBinder eventLogger;
  public final ScheduledExecutorService scheduler;
  /** The scheduler again, under the name the onboarding click listener reads it by. */
  public final ScheduledExecutorService executor;

  public OnboardingDataService(
      FragmentPeer dataSource,
      EventLogger lifecycleSource,
      CardBinder eventLogger,
      ScheduledExecutorService scheduler) {
    this.dataSource = dataSource;
    this.lifecycleSource = lifecycleSource;
    this.eventLogger = eventLogger;
    this.scheduler = scheduler;
    // executor and scheduler always refer to the same object; callers that read either field get
    // the constructor's scheduler.
    this.executor = scheduler;
  }

  // Spelling some callers use.
  public final FutureResult load() { return loadOnboardingData(); }

  public final FutureResult loadOnboardingData() {
    FragmentPeer dataSource = this.dataSource;
    // The peer's dispatcher and executor fields are cast on use, so the peer must hold a
    // Dispatcher and an Executor or this throws ClassCastException.
    FutureResult signal = Futures.transform(
        ((Dispatcher) dataSource.dispatcher).getData(), new MigrationResultMapper(8), (Executor) dataSource.executor);

    // track receives the same future that is returned, so the caller and the CardBinder observe
    // one and the same result.
    eventLogger.track(164183, signal);
    return signal;
  }
}
