// Stand-in for the subscription framework's load request: only the members this app calls.
package unnamed;

import java.time.Instant;

/** One numbered request to load a source's data; a later number supersedes an earlier one. */
public final class LoadRequest {
    public final DataTask provider;
    public final Instant requestedAt;
    private final long number;
    private final boolean refresh;

    public LoadRequest(DataTask provider, Instant requestedAt, long number, boolean refresh) {
        this.provider = provider;
        this.requestedAt = requestedAt;
        this.number = number;
        this.refresh = refresh;
    }

    /** The request that follows this one, for {@code provider}. */
    public LoadRequest next(DataTask provider, Instant now) {
        return new LoadRequest(provider, now, number + 1, false);
    }

    public LoadRequest asRefresh() {
        return new LoadRequest(provider, requestedAt, number, true);
    }

    public boolean isRefresh() {
        return refresh;
    }

    /** Whether {@code current} is a newer request than this one. */
    public boolean isOutdated(Object current) {
        return current instanceof LoadRequest && ((LoadRequest) current).number > number;
    }
}
