// Stand-in for the performance library's startup metric recording service: only the members this app calls.
package unnamed;

/**
 * Records the app's startup metric. The one-letter members keep their callers' spellings: a is the
 * sampling gate, b gives the startup configuration.
 */
public final class PublisherHolder {
    /** Decides whether a sample is recorded. */
    public interface Gate {
        /** True when a sample may be recorded now; {@code key} may be null. */
        boolean c(Object key);
    }

    /** Gives the startup metric configuration, made on first use. */
    public interface Configs {
        Object b();
    }

    public final Gate a;
    public final Configs b;
    public final Publisher publisher;

    public PublisherHolder(Gate a, Configs b, Publisher publisher) {
        this.a = a;
        this.b = b;
        this.publisher = publisher;
    }
}
