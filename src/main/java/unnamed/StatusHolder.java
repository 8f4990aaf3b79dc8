package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the last computed allowed status of a package, for readers on other threads; null until
 * the first check has run.
 */
public final class StatusHolder {
    public final AtomicReference<Boolean> status = new AtomicReference<>();
}
