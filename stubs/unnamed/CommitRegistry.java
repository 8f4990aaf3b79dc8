// Stand-in for the flags library's registry of configuration packages and their committed accounts.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves configuration package keys and remembers, per package, the account whose snapshot was
 * last committed. {@code l} keeps its callers' spelling.
 */
public final class CommitRegistry {
    private final Map<String, String> aliases = new ConcurrentHashMap<>();
    private final Map<String, String> committedAccounts = new ConcurrentHashMap<>();

    /** Makes {@code key} resolve to {@code packageName}. */
    public void alias(String key, String packageName) {
        aliases.put(key, packageName);
    }

    /** The package a key stands for: its alias, or the key itself. */
    public String resolve(String key) {
        return aliases.getOrDefault(key, key);
    }

    /** Records that {@code packageName}'s snapshot was committed for {@code account}. */
    public void markCommitted(String packageName, String account) {
        committedAccounts.put(packageName, account);
    }

    /** Whether {@code packageName}'s snapshot was already committed for {@code account}. */
    public boolean l(String packageName, String account) {
        return account != null && account.equals(committedAccounts.get(packageName));
    }
}
