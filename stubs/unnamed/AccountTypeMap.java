// Stand-in for the account library's map of account types to their providers' values: only the members this app calls.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class AccountTypeMap {
    private final Map<String, Object> values;

    AccountTypeMap(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** The value registered for {@code accountType}, or null. */
    public Object get(String accountType) {
        return values.get(accountType);
    }

    public Set<String> accountTypes() {
        return values.keySet();
    }
}
