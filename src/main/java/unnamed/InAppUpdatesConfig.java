/*
 * Immutable bundle of services and settings for in-app updates: storage dispatcher, update
 * manager, executor, on/off flags for immediate and flexible updates, two delays and a maximum
 * age. The age arrives as a day count and is stored as a Duration, and inAppUpdatesKey is one
 * shared static tag.
 */
package unnamed;

import java.time.Duration;

import java.util.concurrent.Executor;

public final class InAppUpdatesConfig {

    public final Dispatcher storage;
    public final SessionAdapterFactory manager;
    public final Executor executor;
    public final boolean immediateUpdatesEnabled;
    public final boolean flexibleUpdatesEnabled;
    public final long flexibleDelay;
    public final long immediateDelay;
    public final Duration maxAge;

    public InAppUpdatesConfig(Dispatcher dispatcher, SessionAdapterFactory sessionAdapterFactory,
                              Executor executor, boolean immediateUpdatesEnabled, boolean flexibleUpdatesEnabled,
                              long flexibleDelay, long immediateDelay, long maxAgeDays) {
        this.storage = dispatcher;
        this.executor = executor;
        this.manager = sessionAdapterFactory;
        this.immediateUpdatesEnabled = immediateUpdatesEnabled;
        this.flexibleUpdatesEnabled = flexibleUpdatesEnabled;
        this.flexibleDelay = flexibleDelay;
        this.immediateDelay = immediateDelay;
        // Duration.ofDays counts 86,400 seconds per day, so 7 becomes 604,800 seconds. It throws
        // ArithmeticException if the day count overflows the seconds range.
        this.maxAge = Duration.ofDays(maxAgeDays);
    }

    public static final ClientTag inAppUpdatesKey = new ClientTag("in_app_updates_key");
}
