package unnamed;

import java.time.Instant;

/**
 * The view of a time range builder that callers use when they only set the start and end
 * instants and then build. {@link DataBuilder} implements it.
 */
public abstract class AbstractIntervalBuilder {

    public abstract void setStart(Instant start);

    public abstract void setEnd(Instant end);

    public abstract Object build();
}
