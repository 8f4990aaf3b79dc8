package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * One page of changes for getChanges: the changes (DataChange), whether more follow (verbose) and
 * the token of the next page (locale).
 */
public final class ChangesResponse {
    public final List changes;
    public final boolean verbose;
    public final Object locale;

    public ChangesResponse(String nextChangesToken, List changes, boolean hasMore) {
        nextChangesToken.getClass();
        this.locale = nextChangesToken;
        this.changes = Collections.unmodifiableList(changes);
        this.verbose = hasMore;
    }
}
