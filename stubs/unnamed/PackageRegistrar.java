// Stand-in for the configuration library's registrar of configuration packages: only the members this app reads.
package unnamed;

import java.util.concurrent.Executor;

/**
 * Registers configuration packages: a package key is resolved through {@link #registry}, its
 * payload comes from the callables in {@link #c} or the sources in {@link #sources}, and the
 * results are written through {@link #container}. c and d keep their callers' spellings.
 */
public final class PackageRegistrar {
    public final CommitRegistry registry;
    /** Registration sources ({@link RegistrationSource}) by package. */
    public final Lazy sources;
    /** Payload callables ({@link FutureCallable}) by package. */
    public final Lazy c;
    /** The executor the callables run on. */
    public final Executor d;
    /** The {@link Storage} the registrations are written to. */
    public final Object container;

    public PackageRegistrar(CommitRegistry registry, Lazy sources, Lazy c, Executor d, Storage container) {
        this.registry = registry;
        this.sources = sources;
        this.c = c;
        this.d = d;
        this.container = container;
    }
}
