// Stand-in for Guava's MoreObjects.ToStringHelper: only the members this app calls.
package unnamed;

/** Builds {@code ClassName{name1=value1, name2=value2}}. */
public final class ToStringBuilder {

    private final StringBuilder text;
    private boolean first = true;

    public ToStringBuilder(Object instance) {
        this(instance.getClass().getSimpleName());
    }

    public ToStringBuilder(String className) {
        text = new StringBuilder(className).append('{');
    }

    /**
     * This stub appends a null name as "null", unlike Guava, which rejects it.
     */
    public ToStringBuilder add(String name, Object value) {
        if (!first) {
            text.append(", ");
        }
        first = false;
        text.append(name).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
