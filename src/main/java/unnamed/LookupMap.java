package unnamed;

import java.util.HashMap;

/** A map of string keys to values that are themselves looked up further (nested lookups). */
public final class LookupMap extends HashMap<Object, Object> {
}
