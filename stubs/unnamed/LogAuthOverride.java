// Stand-in for the logging library's auth override: only the members this app calls.
package unnamed;

/** Attaches an auth spec to the value it maps. */
public final class LogAuthOverride implements Mapper {
    private final LogAuthSpec spec;

    public LogAuthOverride(LogAuthSpec spec) {
        this.spec = spec;
    }

    @Override
    public Object apply(Object value) {
        return new Pair2(value, spec);
    }
}
