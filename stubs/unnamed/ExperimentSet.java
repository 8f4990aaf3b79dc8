// Stand-in for the event-logging library's source of active experiment tokens: only the members this app calls.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The experiment tokens active for a logger; each element is an ExperimentTokenData. */
public class ExperimentSet {
    private final Set<Object> tokens;

    public ExperimentSet(Set<?> tokens) {
        this.tokens = Collections.unmodifiableSet(new LinkedHashSet<>(tokens));
    }

    public Set getTokens() {
        return tokens;
    }
}
