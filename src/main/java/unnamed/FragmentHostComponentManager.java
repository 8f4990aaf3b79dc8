/*
 * Keeps a lock-guarded map of components for one owner and account pair, and records at
 * construction whether the pair's account holds a HostAccount.
 */
package unnamed;

import java.util.Collections;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class FragmentHostComponentManager {
    public static final ClassLookup logger = ClassLookup.forClassName("com/google/apps/tiktok/inject/account/TikTokFragmentHostAccountComponentManager");
    public final boolean hasFragmentHost;
    public final ComponentOwner owner;
    public final Object lock;
    public final Map components;
    public final AccountPair account;

    public FragmentHostComponentManager(ComponentOwner owner, AccountPair account) {
        this.lock = new Object();
        this.components = new HashMap();
        this.owner = owner;
        this.account = account;
        OptionalValue accountOption = account.account;
        boolean z = false;
        // An empty option, or a value of any other type, leaves hasFragmentHost false.
        if (accountOption.isPresent()) {
            Object value = accountOption.get();
            HostAccount hostAccount = null;
            if (value instanceof HostAccount) {
                hostAccount = (HostAccount) value;
            }
            if (hostAccount != null) {
                z = true;
            }
        }
        this.hasFragmentHost = z;
    }

    public final Set getKeys() {
        synchronized (this.lock) {
            // The result is a read-only view of the live key set, so later map changes show
            // through it and reads after return are outside the lock.
            return Collections.unmodifiableSet(this.components.keySet());
        }
    }
}
