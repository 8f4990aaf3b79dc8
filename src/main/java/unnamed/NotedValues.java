package unnamed;

import java.util.Map;

/** A record's string values: the enumerated ones by field, and the free-text extras. */
public interface NotedValues {
    String getString(StringDefParameter parameter);

    Map getStringValues();

    Map getExtraStringValues();
}
