package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.time.Instant;
import java.util.function.Predicate;

/**
 * Kind 0: a quota (of the {@link QuotaTracker} in owner) of which the package in argument still
 * has a permit. Kind 1: a package (name) installed before the instant in argument, read through
 * the context a {@link DataEntryDetailViewPeer} owner keeps; a package that is gone fails.
 */
public final class RecentAppFilter implements Predicate {
    private final Object owner;
    private final Object argument;
    private final int kind;

    public RecentAppFilter(Object owner, Object argument, int kind) {
        this.owner = owner;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind == 0) {
            return ((QuotaTracker) owner).hasPermit((String) argument, (RateQuota) value);
        }
        Context context = (Context) ((DataEntryDetailViewPeer) owner).eventLogger;
        try {
            long installed = context.getPackageManager().getPackageInfo((String) value, 0).firstInstallTime;
            return Instant.ofEpochMilli(installed).isBefore((Instant) argument);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
