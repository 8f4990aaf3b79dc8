package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The targets an image-request manager currently loads into. */
public final class Tracker {
    public final Set<Target> targets = Collections.newSetFromMap(new WeakHashMap<>());
}
