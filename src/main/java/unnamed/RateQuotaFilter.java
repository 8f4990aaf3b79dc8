package unnamed;

import java.util.function.Predicate;

/** Keeps the quotas of one request category (2 read, 3 write) and foreground state. */
public final class RateQuotaFilter implements Predicate {
    private final int category;
    private final boolean inForeground;

    public RateQuotaFilter(int category, boolean inForeground) {
        this.category = category;
        this.inForeground = inForeground;
    }

    @Override
    public boolean test(Object quota) {
        RateQuota q = (RateQuota) quota;
        return q.limit == category && q.foreground == inForeground;
    }
}
