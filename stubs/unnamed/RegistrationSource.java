// Stand-in for the configuration library's per-package registration source: only the members this app calls.
package unnamed;

/** The one-letter names keep their callers' spellings. */
public interface RegistrationSource {
    /** Computes the package's extra registration data, or null when it has none. */
    FutureCallable a();

    /** Computes the package's registration payload, or null when it has none. */
    FutureCallable b();
}
