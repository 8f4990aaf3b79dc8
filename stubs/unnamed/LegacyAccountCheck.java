// Stand-in for the account library's legacy-account migration check: only the members this app calls.
package unnamed;

public final class LegacyAccountCheck {
    public final Deps deps;

    public LegacyAccountCheck(Deps deps) {
        this.deps = deps;
    }

    public static final class Deps {
        /** The application Context. */
        public final Object context;
        /** An {@link AccountSource}. */
        public final Object accountSource;

        public Deps(Object context, Object accountSource) {
            this.context = context;
            this.accountSource = accountSource;
        }
    }
}
