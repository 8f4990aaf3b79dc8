// Stand-in for Guava's RegularImmutableMap.EMPTY: the shared empty ImmutableMap.
package unnamed;

import java.util.Collections;

public final class EmptyMaps {

    @SuppressWarnings("rawtypes")
    public static final ImmutableMap EMPTY = new ImmutableMap<>(Collections.emptyMap());

    private EmptyMaps() {
    }
}
