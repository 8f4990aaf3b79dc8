// Stand-in for the account library's builder of AccountTypeMap: only the members this app calls.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AccountTypeMapBuilder {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** Adds one account type; a type may be registered once only. */
    public AccountTypeMapBuilder put(String accountType, Object value) {
        if (values.containsKey(accountType)) {
            throw new IllegalArgumentException("Account type registered twice: " + accountType);
        }
        values.put(accountType, value);
        return this;
    }

    public AccountTypeMap build() {
        return new AccountTypeMap(values);
    }
}
