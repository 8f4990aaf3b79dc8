// Stand-in for the account library's set of registered account providers: only the members this app calls.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The AccountProviders bound into the app (the app binds none, so the set is usually empty). */
public final class AccountProvidersHolder implements Provider {
    private final Set<AccountProvider> providers;

    public AccountProvidersHolder(Set<AccountProvider> providers) {
        this.providers = Collections.unmodifiableSet(new LinkedHashSet<>(providers));
    }

    @Override
    public Set get() {
        return providers;
    }
}
